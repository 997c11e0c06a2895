/*
 * Sealed set of two dialog messages, a snackbar or an exit-warning bottom sheet, so an exhaustive
 * when needs only these cases.
 */
package app.dialog.message

import ru.hh.shared.core.ui.design_system.organisms.dialog.action.ActionBottomSheetDialogParams

internal sealed class DialogMessage {
    /**
     * Action text and callback are both nullable, so a snackbar may have no action.
     */
    data class Snackbar(
        val message: String,
        val actionText: String?,
        val action: (() -> Unit)?
    ) : DialogMessage()

    data class ExitWarningDialog(
        val bottomSheetParams: ActionBottomSheetDialogParams.ButtonAction,
    ) : DialogMessage()
}
