/*
 * Supplies a parcelable alert body that looks up the payment-check view model from the current DI
 * scope and collects its UI state. It then passes that state, the alert state and the support
 * callback to PaymentCheckAlertContent. The class has no fields, so parceling writes a single int,
 * and restoring reads it and builds a fresh instance.
 */
package ru.hh.applicant.feature.elvivo.payment.presentation_alrorix.check_payment.ui

import android.os.Parcel
import android.os.Parcelable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember

import app.payment.check.ServicePaymentCheckUiState

import ru.hh.applicant.feature.elvivo.payment.presentation.screen.check_payment.ServicePaymentCheckViewModel
import ru.hh.shared.core.modo.LocalDiScope
import ru.hh.shared.core.mvvm_compose.collectViewState as collectUiState
import ru.hh.shared.core.ui.bottomsheet.presentation.deprecated.alert.AlertScreenContentV1
import ru.hh.shared.core.ui.alrorix.component.alert.deprecated.AlertStateV1

@Immutable
public class AlrorixPaymentCheckAlertContent : AlertScreenContentV1 {
    override fun describeContents(): Int = 0

    @Composable
    override fun Content(alertState: AlertStateV1) {
        val scope = LocalDiScope.current
        // remember keeps the same view model across recompositions, so the DI lookup runs only
        // once while this content stays in the composition.
        val viewModel = remember {
            scope.getInstance(ServicePaymentCheckViewModel::class.java, null)
        }

        // ServicePaymentCheckUiState.default is shown until the view model emits its first state.
        val uiState by collectUiState(viewModel, ServicePaymentCheckUiState.default)

        // Remembering the bound reference gives the child a stable callback instead of a new
        // function object on each recomposition.
        val onSupportClick = remember { viewModel::onSupportClicked }

        PaymentCheckAlertContent(
            uiState = uiState,
            alertState = alertState,
            supportClick = onSupportClick
        )
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // createFromParcel reads and discards this int, so the write and the read must stay paired
        // to keep later reads from the same parcel aligned.
        out.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AlrorixPaymentCheckAlertContent> =
            object : Parcelable.Creator<AlrorixPaymentCheckAlertContent> {
                override fun createFromParcel(parcel: Parcel): AlrorixPaymentCheckAlertContent {
                    parcel.readInt()
                    return AlrorixPaymentCheckAlertContent()
                }

                override fun newArray(size: Int): Array<AlrorixPaymentCheckAlertContent?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
