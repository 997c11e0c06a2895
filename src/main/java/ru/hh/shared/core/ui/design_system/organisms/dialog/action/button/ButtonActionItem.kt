package ru.hh.shared.core.ui.design_system.organisms.dialog.action.button

import java.io.Serializable

/**
 * A button of an action bottom sheet: [text] when given, else the string [textRes].
 */
data class ButtonActionItem(
    val id: ButtonActionId,
    val style: ButtonActionStyle,
    val text: String? = null,
    val textRes: Int? = null,
) : Serializable
