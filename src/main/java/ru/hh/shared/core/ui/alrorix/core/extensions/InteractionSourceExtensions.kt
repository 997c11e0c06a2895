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
