package ru.hh.shared.core.ui.alrorix.core.extensions

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import ru.hh.shared.core.ui.alrorix.core.models.ComponentInteractionState

@Composable
fun rememberInteractionSource(): MutableInteractionSource = remember { MutableInteractionSource() }

/**
 * The component's state from its interactions: disabled wins, then pressed, hovered (when the
 * component reacts to hover) and focused (when it can be focused).
 */
@Composable
fun MutableInteractionSource.interactionStateOf(
    enabled: Boolean,
    hovered: Boolean,
    focusable: Boolean,
): ComponentInteractionState {
    val isPressed by collectIsPressedAsState()
    val isHovered by collectIsHoveredAsState()
    val isFocused by collectIsFocusedAsState()
    val hover = hovered && isHovered
    return when {
        !enabled -> ComponentInteractionState.Disabled
        hover && isPressed -> ComponentInteractionState.HoveredPressed
        isPressed -> ComponentInteractionState.Pressed
        hover -> ComponentInteractionState.Hovered
        focusable && isFocused -> ComponentInteractionState.Focused
        else -> ComponentInteractionState.Default
    }
}

/**
 * The state of a field that may be invalid: disabled wins, then the invalid states (focused or
 * hovered ones apart), then pressed, hovered (when it reacts to hover) and focused.
 */
@Composable
fun MutableInteractionSource.collectInteractionState(
    enabled: Boolean,
    invalid: Boolean,
    hovered: Boolean,
): ComponentInteractionState {
    val isFocused by collectIsFocusedAsState()
    val isHovered by collectIsHoveredAsState()
    val state = interactionStateOf(enabled, hovered, focusable = true)
    return when {
        !enabled || !invalid -> state
        isFocused -> ComponentInteractionState.InvalidFocused
        hovered && isHovered -> ComponentInteractionState.InvalidHovered
        else -> ComponentInteractionState.Invalid
    }
}
