package ru.hh.shared.core.ui.alrorix.component.button_stack

/**
 * The layout an adaptive button stack has chosen after measuring its buttons.
 */
internal enum class ButtonStackLayoutMode {
    Horizontal,
    Vertical,
}
