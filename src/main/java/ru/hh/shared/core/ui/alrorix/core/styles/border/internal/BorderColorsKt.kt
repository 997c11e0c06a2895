/*
 * Turns BorderColors into per-state output: resolveBorderColor picks a color by interaction state,
 * and getBorderAnimationSpec wraps it with a rounded shape and a fixed width in a
 * BorderAnimationSpec.
 */
package ru.hh.shared.core.ui.alrorix.core.styles.border.internal

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import animation.BorderAnimationSpec
import ru.hh.shared.core.ui.alrorix.core.models.ComponentInteractionState
import ru.hh.shared.core.ui.alrorix.theme.resources.borders.AlrorixBorderRadius
import ui.shape2.toRoundedCornerShape

internal fun BorderColors.getBorderAnimationSpec(
    width: Float,
    borderRadius: AlrorixBorderRadius
): BorderAnimationSpec {
    // The width lambda does not depend on the interaction state, so every state gets the same
    // width, read as dp; for example, 1.5f becomes 1.5.dp.
    return BorderAnimationSpec(
        colorKey = "BorderColor",
        widthKey = "BorderWidth",
        shape = borderRadius.toRoundedCornerShape(),
        colorResolver = { interactionState -> resolveBorderColor(interactionState) },
        widthResolver = { width.dp }
    )
}

internal fun BorderColors.resolveBorderColor(
    state: ComponentInteractionState
): Color {
    return when (state) {
        ComponentInteractionState.Disabled -> valueDisabled
        ComponentInteractionState.Pressed -> valuePressed
        else -> value
    }
}
