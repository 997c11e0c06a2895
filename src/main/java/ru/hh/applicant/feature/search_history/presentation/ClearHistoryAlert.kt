/*
 * Shows the alert that confirms clearing the search history, with its texts taken from
 * EmptyStateStrings. The caller supplies the alert state and the confirm and dismiss actions, so
 * the clearing itself happens in onConfirm.
 */
package ru.hh.applicant.feature.search_history.presentation

import androidx.compose.runtime.Composable
import ru.hh.shared.core.ui.alrorix.component.alert.Alert
import ru.hh.shared.core.ui.alrorix.component.alert.AlertSpec
import ru.hh.shared.core.ui.alrorix.component.alert.rememberAlertSpec
import ru.hh.shared.core.ui.alrorix.component.button.ButtonSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes

/**
 * The alert that asks before the whole history is cleared.
 */
@Composable
fun ClearHistoryAlert(
    alertState: ClearHistoryAlertState,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Confirm is the primary button, styled Negative; cancel is the secondary one. Visibility
    // follows alertState.state, which ClearHistoryAlertState shows and hides from its coroutine
    // scope.
    Alert(
        spec = rememberAlertSpec(
            title = TextRes.fromRes(EmptyStateStrings.alertTitle),
            primaryButton = AlertSpec.AlertButtonSpec(
                ButtonSpec.State(label = TextRes.fromRes(EmptyStateStrings.alertConfirm)),
                ButtonSpec.Style.Negative,
            ),
            secondaryButton = AlertSpec.AlertButtonSpec(ButtonSpec.State(label = TextRes.fromRes(EmptyStateStrings.alertCancel))),
        ),
        onPrimaryButtonClick = onConfirm,
        onSecondaryButtonClick = onDismiss,
        alertState = alertState.state,
    )
}
