package ru.hh.shared.core.ui.alrorix.component.badge

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * A badge style's colours: its background and text, and both while the badge is inactive.
 */
@Immutable
internal class BadgeColors(
    val background: Color,
    val content: Color,
    val backgroundInactive: Color,
    val contentInactive: Color,
)
