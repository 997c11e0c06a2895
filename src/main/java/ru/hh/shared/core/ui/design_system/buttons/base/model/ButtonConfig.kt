package ru.hh.shared.core.ui.design_system.buttons.base.model

import androidx.annotation.DrawableRes
import ru.hh.shared.core.ui.design_system.buttons.styles.ButtonStyle

/**
 * What a design-system button shows: its icon, its text and its style.
 */
data class ButtonConfig(
    @DrawableRes val icon: Int?,
    val text: String?,
    val style: ButtonStyle,
)
