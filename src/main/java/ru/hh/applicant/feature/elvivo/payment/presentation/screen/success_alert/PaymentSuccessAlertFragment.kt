/*
 * Hosts the payment-success alert as a fragment. newInstance stores ServicePaymentParams in the
 * arguments, and the params delegate reads them back. createContent turns them into analytics data
 * tagged with the service-payment commit context and passes that to the alert content.
 */
package ru.hh.applicant.feature.elvivo.payment.presentation.screen.success_alert

import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.feature.elvivo.payment.analytics.ServicePaymentContainerAnalytics
import ru.hh.applicant.feature.elvivo.payment.facade.model.ServicePaymentParams
import ru.hh.shared.core.ui.bottomsheet.presentation.deprecated.alert.AlertScreenContentV1
import ru.hh.shared.core.ui.bottomsheet.presentation.deprecated.base.BaseAlertFragmentV1
import ru.hh.shared.core.ui.framework.fragment.withArgs
import ru.hh.shared.core.ui.alrorix_integration.analytics.AlrorixComponentAnalyticsParams
import toothpick.Scope

class PaymentSuccessAlertFragment : BaseAlertFragmentV1() {

  override fun onParentScopeReady(parentScope: Scope) {
    // Dismisses the alert through the activity's back press
    requireActivity().onBackPressed()
  }

  override fun createContent(parentScope: Scope): AlertScreenContentV1 {
    return PaymentSuccessAlertContent(
      analyticsParams = AlrorixComponentAnalyticsParams(
        customHhtmContext = HhtmContext.SERVICE_PAYMENT_COMMIT,
        commonExtraData = ServicePaymentContainerAnalytics(params).getAnalyticsParams()
      ),
    )
  }

  /**
   * This is read from the fragment arguments, so createContent can only use it once newInstance
   * has set them.
   */
  private val params by PaymentSuccessAlertFragmentSpecialParams.paramsDelegate()

  companion object {
    fun newInstance(params: ServicePaymentParams): PaymentSuccessAlertFragment = PaymentSuccessAlertFragment().withArgs(params)
  }
}
