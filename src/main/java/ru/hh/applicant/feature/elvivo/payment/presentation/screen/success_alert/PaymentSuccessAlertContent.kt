/*
 * Supplies the Compose body of a payment-success alert and makes that content Parcelable so it can
 * be stored with the alert. Content builds a close callback that hides the alert state inside a
 * remembered coroutine scope. It hands that callback to a private composable, which builds a spec
 * with a title, a positive icon and one accent button and renders it with the analytics
 * parameters. Those parameters are the only state written to and read back from the parcel.
 */
package ru.hh.applicant.feature.elvivo.payment.presentation.screen.success_alert

import android.os.Parcel
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.rememberCoroutineScope
import paymentstrings.PaymentAlertStrings
import kotlinx.coroutines.launch
import sharedstrings.EmployersListStrings
import ru.hh.shared.core.ui.bottomsheet.presentation.deprecated.alert.AlertScreenContentV1
import ru.hh.shared.core.ui.alrorix.component.alert.AlertSpec
import ru.hh.shared.core.ui.alrorix.component.alert.deprecated.AlertStateV1
import ru.hh.shared.core.ui.alrorix.component.button.ButtonSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.theme.AlrorixTheme
import ru.hh.shared.core.ui.alrorix_integration.alert.deprecated.AlrorixAlertV1
import ru.hh.shared.core.ui.alrorix_integration.analytics.AlrorixComponentAnalyticsParams
import android.os.Parcelable

@Immutable
class PaymentSuccessAlertContent(private val analyticsParams: AlrorixComponentAnalyticsParams) : AlertScreenContentV1 {

  @Composable
  override fun Content(alertState: AlertStateV1) {
    // The scope survives recompositions and is cancelled when Content leaves the composition, and
    // a pending hide is cancelled with it.
    val coroutineScope = rememberCoroutineScope()
    return PaymentSuccessAlert(
      alertState = alertState,
      analyticsParams = analyticsParams,
      closeClick = { coroutineScope.launch { alertState.hide() } }
    )
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeParcelable(analyticsParams, flags)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<PaymentSuccessAlertContent> = object : Parcelable.Creator<PaymentSuccessAlertContent> {
      // Reads back the single parcelable that writeToParcel wrote; the non-null assertion throws
      // if the parcel yields null.
      override fun createFromParcel(parcel: Parcel) =
        PaymentSuccessAlertContent(parcel.readParcelable(PaymentSuccessAlertContent::class.java.classLoader)!!)
      override fun newArray(size: Int): Array<PaymentSuccessAlertContent?> = arrayOfNulls(size)
    }
  }
}

@Composable
private fun PaymentSuccessAlert(
  alertState: AlertStateV1,
  analyticsParams: AlrorixComponentAnalyticsParams,
  closeClick: () -> Unit,
) {
  val spec = AlertSpec(
    title = TextRes.fromRes(PaymentAlertStrings.successAlertTitle),
    icon = AlertSpec.AlertIcon(AlrorixTheme.icons.positive.id, AlertSpec.AlertIcon.AlertIconStyle.POSITIVE),
    primaryButton = AlertSpec.AlertButtonSpec(
      state = ButtonSpec.State(label = TextRes.fromRes(EmployersListStrings.buttonLabel)),
      style = ButtonSpec.Style.Accent,
    ),

    )

  AlrorixAlertV1(
    spec = spec,
    onPrimaryButtonClick = closeClick,
    alertState = alertState,
    analyticsParams = analyticsParams,
  )
}
