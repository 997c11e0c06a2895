/*
 * Modifiers that drive a component's background, border and scale from one Transition over
 * ComponentInteractionState, so all three move together when the state changes. Each one asks its
 * spec's resolver for the value that belongs to a state and animates toward it through the
 * transition, labelled with the spec's key. The modifiers are built with composed, so each element
 * that uses them gets its own animation state. For scale, Pressed and HoveredPressed both count as
 * pressed and every other state as released.
 */
package ru.hh.shared.core.ui.alrorix.core.modifiers.animations

import androidx.compose.animation.animateColor
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import ru.hh.shared.core.ui.alrorix.theme.AlrorixTheme
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.Dp
import animation.AnimatedColorSpec
import animation.BorderAnimationSpec
import animation.ScaleSpec
import ru.hh.shared.core.ui.alrorix.core.models.ComponentInteractionState

/**
 * Draws the background that animationSpec resolves for the transition's state, animated with
 * transitionSpec.
 */
fun Modifier.backgroundAnimation(
    animationSpec: AnimatedColorSpec,
    transition: Transition<ComponentInteractionState>,
    transitionSpec: @Composable Transition.Segment<ComponentInteractionState>.() -> FiniteAnimationSpec<Color> = {
        tween(AlrorixTheme.motionTokens.normal.durationMillis)
    },
): Modifier = composed {
    // The resolver is asked for the colour of the transition's states and the colour moves between
    // them with transitionSpec, which by default is a tween of the theme's normal motion duration.
    val color by transition.animateColor(transitionSpec = transitionSpec, label = animationSpec.key) { state ->
        animationSpec.stateColorResolver(state)
    }
    background(color = color, shape = animationSpec.shape)
}

/**
 * Draws the border that animationSpec resolves for the transition's state; the colour animates
 * with transitionSpec.
 */
fun Modifier.borderAnimation(
    animationSpec: BorderAnimationSpec,
    transition: Transition<ComponentInteractionState>,
    transitionSpec: @Composable Transition.Segment<ComponentInteractionState>.() -> FiniteAnimationSpec<Color> = {
        tween(AlrorixTheme.motionTokens.normal.durationMillis)
    },
): Modifier = composed {
    val color by transition.animateColor(transitionSpec = transitionSpec, label = animationSpec.colorKey) { state ->
        animationSpec.colorResolver(state)
    }
    // The width uses the transition's default spec rather than transitionSpec, so a custom
    // transitionSpec changes only the colour's timing.
    val width by transition.animateDp(label = animationSpec.widthKey) { state ->
        animationSpec.widthResolver(state)
    }
    border(width = width, color = color, shape = animationSpec.shape)
}

/**
 * Scales the component down while it is pressed and back when it is released.
 */
fun Modifier.scaleAnimationModifier(
    animators: ScaleSpec,
    transition: Transition<ComponentInteractionState>,
): Modifier = composed {
    // The spec is picked by the state being entered: Default to Pressed runs pressedSpec toward
    // pressedScale, while Pressed to Hovered runs releasedSpec back to defaultScale.
    val scale by transition.animateFloat(
        transitionSpec = { if (targetState.isPressed()) animators.pressedSpec else animators.releasedSpec },
        label = animators.key,
    ) { state ->
        if (state.isPressed()) animators.pressedScale else animators.defaultScale
    }
    // Scaling in the graphics layer changes only drawing, not the measured size, so shrinking on
    // press never moves the neighbours.
    graphicsLayer {
        scaleX = scale
        scaleY = scale
    }
}

/**
 * HoveredPressed counts as pressed, so a press under a hovering pointer still scales down.
 */
private fun ComponentInteractionState.isPressed(): Boolean =
    this == ComponentInteractionState.Pressed || this == ComponentInteractionState.HoveredPressed
