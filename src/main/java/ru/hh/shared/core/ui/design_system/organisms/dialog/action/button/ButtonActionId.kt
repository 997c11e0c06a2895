package ru.hh.shared.core.ui.design_system.organisms.dialog.action.button

import java.io.Serializable

/**
 * Tells the caller which button of an action bottom sheet was pressed; it travels in the sheet's
 * arguments, so it is Serializable.
 */
interface ButtonActionId : Serializable {

    /**
     * The button that only closes the sheet.
     */
    object Close : ButtonActionId {
        private const val serialVersionUID = 1L
    }

    fun asPrimaryItem(text: String? = null, textRes: Int? = null) =
        ButtonActionItem(this, ButtonActionStyle.PRIMARY, text, textRes)

    fun asOutlineItem(text: String? = null, textRes: Int? = null) =
        ButtonActionItem(this, ButtonActionStyle.OUTLINE, text, textRes)

    fun asSecondaryItem(text: String? = null, textRes: Int? = null) =
        ButtonActionItem(this, ButtonActionStyle.SECONDARY, text, textRes)
}
