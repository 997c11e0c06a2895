package ru.hh.shared.core.ui.design_system.organisms.dialog.action

import java.util.UUID
import ru.hh.shared.core.ui.design_system.organisms.dialog.action.button.ButtonActionItem

/**
 * What an action bottom sheet hands back to the fragment that showed it.
 */
sealed class ActionBottomSheetResult {

    /**
     * A button was pressed; the sheet closed after it. [requestId] is the one the sheet's params were built with.
     */
    data class ActionDismissResult(val item: ButtonActionItem, val requestId: UUID? = null) : ActionBottomSheetResult()

    /**
     * The sheet was closed without a button (back, a tap outside, a swipe down).
     */
    object Cancelled : ActionBottomSheetResult()
}
