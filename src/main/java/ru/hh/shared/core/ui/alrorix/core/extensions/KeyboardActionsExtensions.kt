package ru.hh.shared.core.ui.alrorix.core.extensions

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.ui.text.input.ImeAction

/**
 * The keyboard's action keys handed to onSubmit with the action pressed; an action that onSubmit
 * doesn't take (false) does what the keyboard does by default. No onSubmit: the defaults alone.
 */
fun KeyboardActions.Companion.fromSubmit(onSubmit: ((ImeAction) -> Boolean)?): KeyboardActions {
    if (onSubmit == null) return KeyboardActions.Default
    fun submit(action: ImeAction): KeyboardActionScope.() -> Unit = {
        if (!onSubmit(action)) defaultKeyboardAction(action)
    }
    return KeyboardActions(
        onDone = submit(ImeAction.Done),
        onGo = submit(ImeAction.Go),
        onNext = submit(ImeAction.Next),
        onPrevious = submit(ImeAction.Previous),
        onSearch = submit(ImeAction.Search),
        onSend = submit(ImeAction.Send),
    )
}
