package ru.hh.shared.core.ui.alrorix.core.modifiers.visibility

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha

/**
 * Hides the content but keeps its place in the layout.
 */
fun Modifier.visible(isVisible: Boolean): Modifier = alpha(if (isVisible) 1f else 0f)
