package ru.hh.shared.core.ui.design_system.buttons.styles

/**
 * How a design-system button looks when idle and when pressed. Styles are made by extensions of the companion.
 */
data class ButtonStyle(
    val default: ButtonStateStyle,
    val pressed: ButtonStateStyle,
) {
    companion object
}
