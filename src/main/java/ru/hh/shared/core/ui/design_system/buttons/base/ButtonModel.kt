package ru.hh.shared.core.ui.design_system.buttons.base

import ru.hh.shared.core.ui.design_system.buttons.styles.ButtonStyle

/**
 * What a design-system button of a cell or a screen shows.
 */
sealed class ButtonModel {

    /** A button with its text, in its style. */
    data class Params(
        val style: ButtonStyle,
        val text: String,
    ) : ButtonModel()

    /**
     * A screen's button: its text and style (the screen's own when none), whether it can be pressed, and whether it
     * shows at all.
     */
    data class Config(
        val textString: String,
        val type: ButtonStyle? = null,
        val isActive: Boolean,
        val isVisible: Boolean,
    ) : ButtonModel()
}
