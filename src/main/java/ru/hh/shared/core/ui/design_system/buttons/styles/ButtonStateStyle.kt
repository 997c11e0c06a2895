package ru.hh.shared.core.ui.design_system.buttons.styles

import androidx.annotation.AttrRes

/**
 * The theme colours of a button in one state: its container, its border and its content.
 */
data class ButtonStateStyle(
    @AttrRes val container: Int,
    @AttrRes val border: Int,
    @AttrRes val content: Int,
)
