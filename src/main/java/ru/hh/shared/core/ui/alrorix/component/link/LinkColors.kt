package ru.hh.shared.core.ui.alrorix.component.link

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * A link style's text and icon colours at rest, hovered, pressed and disabled, and its focus border's colour.
 */
@Immutable
internal class LinkColors(
    val textDefault: Color,
    val textHovered: Color,
    val textPressed: Color,
    val textDisabled: Color,
    val iconDefault: Color,
    val iconHovered: Color,
    val iconPressed: Color,
    val iconDisabled: Color,
    val borderDefault: Color,
)
