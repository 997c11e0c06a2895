package ru.hh.shared.core.ui.design_system.organisms.dialog.action

/**
 * What the old action dialog hands back: the item picked, with the payload the dialog was shown
 * with.
 */
sealed class ActionDialogResult {
    data class ActionResult(val action: ActionItem, val payload: Any? = null) : ActionDialogResult()
}
