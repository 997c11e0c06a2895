package ru.hh.shared.core.ui.design_system.buttons.base

import ru.hh.shared.core.ui.design_system.buttons.styles.ButtonStyle

/**
 * What a component's button shows.
 */
sealed class ButtonContent {

    /** A button with its text, in its style (the component's own when none). */
    data class ButtonParams(
        val style: ButtonStyle? = null,
        val text: String,
    ) : ButtonContent()
}
