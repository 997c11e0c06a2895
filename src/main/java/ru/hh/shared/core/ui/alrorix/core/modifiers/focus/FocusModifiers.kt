package ru.hh.shared.core.ui.alrorix.core.modifiers.focus

import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import ui.shape2.toRoundedCornerShape
import ui.border.BorderStyle

/**
 * A disabled component can't take focus; the spec's own requester, if any, can move focus to it.
 */
fun Modifier.focusOrder(isEnabled: Boolean, focusOrderSpec: FocusOrderSpec): Modifier {
    val requester = focusOrderSpec.focusRequester
    val ordered = if (requester == FocusRequester.Default) this else focusRequester(requester)
    return ordered.focusProperties { canFocus = isEnabled }
}

/**
 * Draws the layer effect's border while the component has focus and takes input.
 */
fun Modifier.focusIndicator(
    layerEffect: BorderStyle,
    interactionSource: InteractionSource,
    isInteractionEnabled: Boolean,
): Modifier = composed {
    val isFocused by interactionSource.collectIsFocusedAsState()
    if (isFocused && isInteractionEnabled) {
        border(layerEffect.width, layerEffect.color, layerEffect.borderRadius.toRoundedCornerShape())
    } else {
        this
    }
}
