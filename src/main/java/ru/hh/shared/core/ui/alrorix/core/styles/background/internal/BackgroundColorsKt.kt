/*
 * Turns BackgroundColors into per-state output: resolveBackgroundColor picks one of the three
 * colors by interaction state, and getBackgroundAnimationSpec wraps that choice, with a rounded
 * shape from the border radius, in an AnimatedColorSpec.
 */
package ru.hh.shared.core.ui.alrorix.core.styles.background.internal

import androidx.compose.ui.graphics.Color
import animation.AnimatedColorSpec
import ru.hh.shared.core.ui.alrorix.core.models.ComponentInteractionState
import ru.hh.shared.core.ui.alrorix.theme.resources.borders.AlrorixBorderRadius
import ui.shape2.toRoundedCornerShape

internal fun BackgroundColors.getBackgroundAnimationSpec(borderRadius: AlrorixBorderRadius): AnimatedColorSpec {
    return AnimatedColorSpec(
        key = "BackgroundColor",
        shape = borderRadius.toRoundedCornerShape(),
        stateColorResolver = { interactionState -> resolveBackgroundColor(state = interactionState) }
    )
}

internal fun BackgroundColors.resolveBackgroundColor(
    state: ComponentInteractionState
): Color {
    // Only Disabled and Pressed have their own colors; every other state falls through else to
    // value.
    return when (state) {
        ComponentInteractionState.Disabled -> valueDisabled
        ComponentInteractionState.Pressed -> valuePressed
        else -> value
    }
}
