package ru.hh.shared.core.ui.design_system.buttons.base

/**
 * What a button shows.
 */
sealed class ButtonDisplayable {
    data class Text(val text: String) : ButtonDisplayable()
}
