package ru.hh.shared.core.ui.alrorix.core.modifiers.focus

import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import ru.hh.shared.core.ui.alrorix.theme.AlrorixTheme
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.input.InputMode
import androidx.compose.ui.platform.LocalInputModeManager
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.RoundedCornerShape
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

/**
 * Outlines the component while it has focus from a hardware keyboard (Tab navigation), where no
 * touch shows which one is current.
 */
fun Modifier.focusHighlight(): Modifier = composed {
    var isFocused by remember { mutableStateOf(false) }
    val keyboard = LocalInputModeManager.current.inputMode == InputMode.Keyboard
    onFocusChanged { isFocused = it.isFocused }
        .then(if (isFocused && keyboard) Modifier.border(2.dp, AlrorixTheme.colors.text.accent, RoundedCornerShape(12.dp)) else Modifier)
}

/**
 * Binds focusRequester to the component and tells onFocusChange of each focus change. With
 * restore, a component that had focus takes it back when it is shown again (a screen restored
 * from its saved state); that focus is told as restored.
 */
fun Modifier.focusRestorer(
    focusRequester: FocusRequester,
    restore: Boolean,
    onFocusChange: (FocusState, Boolean, Boolean) -> Unit,
): Modifier = composed {
    var hadFocus by rememberSaveable { mutableStateOf(false) }
    var restoring by remember { mutableStateOf(false) }
    val savedFocus = remember { hadFocus }
    LaunchedEffect(restore) {
        if (restore && savedFocus) {
            restoring = true
            focusRequester.requestFocus()
        }
    }
    focusRequester(focusRequester).onFocusChanged { state ->
        hadFocus = state.isFocused
        onFocusChange(state, state.isFocused, restoring && state.isFocused)
        restoring = false
    }
}
