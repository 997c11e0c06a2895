/*
 * Draws the payment-check alert from a ServicePaymentCheckUiState. The title and info icon are
 * fixed, the message is the state's description, and there is one primary support button whose
 * loading spinner follows buttonProgress. A click on that button calls supportClick, while a keyed
 * effect copies the state's cancelable flag into alertState.
 */
package ru.hh.applicant.feature.elvivo.payment.presentation_alrorix.check_payment.ui

import paymentres.Strings

import app.payment.check.ServicePaymentCheckUiState

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

import ru.hh.shared.core.ui.alrorix.component.alert.AlertSpec
import ru.hh.shared.core.ui.alrorix.component.alert.deprecated.AlertStateV1
import ru.hh.shared.core.ui.alrorix.component.button.ButtonSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.theme.AlrorixTheme
import ru.hh.shared.core.ui.alrorix_integration.alert.deprecated.AlrorixAlertV1

@Composable
internal fun PaymentCheckAlertContent(
    uiState: ServicePaymentCheckUiState,
    alertState: AlertStateV1,
    supportClick: () -> Unit
) {
    // Keeps the alert's cancelability in sync with the ui state
    LaunchedEffect(uiState.alertIsCancelable) {
        // The effect is keyed on alertIsCancelable, so it runs on first composition and then only
        // when the flag changes, for example once with false when it goes from true to false.
        alertState.setCancelable(uiState.alertIsCancelable)
    }

    // Only a primary button is set in the spec, so supportClick is the only action this alert
    // offers.
    AlrorixAlertV1(
        spec = AlertSpec(
            title = TextRes.fromRes(Strings.something_want_to_be),
            message = TextRes.fromString(uiState.description),
            icon = AlertSpec.AlertIcon(AlrorixTheme.icons.info.id, AlertSpec.AlertIcon.AlertIconStyle.NEUTRAL),
            primaryButton = AlertSpec.AlertButtonSpec(
                ButtonSpec.State(
                    label = TextRes.fromRes(Strings.to_support),
                    loading = uiState.buttonProgress
                )
            )
        ),
        onPrimaryButtonClick = supportClick,
        alertState = alertState
    )
}
