package ru.hh.shared.core.ui.alrorix.component.button_stack.models

/**
 * How a button stack lays its buttons out: in a row, in a column, or in a row only when they fit in one.
 */
enum class ButtonStackOrientation {
    Horizontal,
    Vertical,
    Adaptive,
}
