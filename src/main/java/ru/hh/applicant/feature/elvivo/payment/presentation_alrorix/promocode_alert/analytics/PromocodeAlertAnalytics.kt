/*
 * Supplies screen analytics for the marketplace promocode alert, tagging the screen with its HHTM
 * context and adding parameters taken from the injected payment params.
 */
package ru.hh.applicant.feature.elvivo.payment.presentation_alrorix.promocode_alert.analytics

import androidx.compose.runtime.internal.StabilityInferred

import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.feature.elvivo.payment.facade.model.ServicePaymentParams
import ru.hh.shared.core.analytics.api.model.ScreenAnalytics

import toothpick.InjectConstructor

@StabilityInferred(parameters = 0)
@InjectConstructor
class PromocodeAlertAnalytics(
    private val params: ServicePaymentParams,
) : ScreenAnalytics(HhtmContext.MARKETPLACE_PROMOCODE_ALERT) {
    /**
     * Starts from the UTM map, and the two added pairs replace any UTM entries with the same key.
     * For example, a promocode of "   " yields isPromocodeApplied=false, and a null expertId is
     * sent as "".
     */
    override fun getAnalyticsParams(): Map<String, String> =
        params.utm +
            ("isPromocodeApplied" to (!params.promocode.isNullOrBlank()).toString()) +
            ("expertId" to params.expertId.orEmpty())
}
