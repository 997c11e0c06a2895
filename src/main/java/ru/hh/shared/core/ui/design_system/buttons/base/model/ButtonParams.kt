package ru.hh.shared.core.ui.design_system.buttons.base.model

import ru.hh.shared.core.ui.design_system.buttons.styles.ButtonStyle

/**
 * A cell's button: its text in its style (the theme's own when none), whether it can be pressed,
 * and an optional line under it.
 */
data class ButtonParams(
    val isEnabled: Boolean = true,
    val buttonStyle: ButtonStyle? = null,
    val buttonText: String,
    val optionalText: String? = null,
)
