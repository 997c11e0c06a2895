package ru.hh.shared.core.ui.design_system.organisms.dialog.action

/**
 * Implemented by the fragment that shows an [ActionBottomSheetDialogFragment] as its child.
 */
interface ActionBottomSheetListener<T : ActionBottomSheetResult> {

    fun onItemClicked(result: T)

    fun onDismissed(result: ActionBottomSheetResult.Cancelled) = Unit
}
