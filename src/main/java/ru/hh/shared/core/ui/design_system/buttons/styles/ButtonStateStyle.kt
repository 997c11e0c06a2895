package ru.hh.shared.core.ui.design_system.buttons.styles

import androidx.annotation.AttrRes
import ru.hh.shared.core.ui.design_system.models.CornersStyle

/**
 * The theme colours of a button in one state: its container, its border and its content; its corners
 * ([corners], the component's own when null) and its icon's tint ([iconTint], the content's when null).
 */
data class ButtonStateStyle(
    @AttrRes val container: Int,
    @AttrRes val border: Int,
    @AttrRes val content: Int,
    val corners: CornersStyle? = null,
    @AttrRes val iconTint: Int? = null,
)
