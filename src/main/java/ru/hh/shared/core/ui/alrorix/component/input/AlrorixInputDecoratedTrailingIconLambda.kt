/*
 * Builds the trailing clear button of an input. It passes the text, hint presence, focus state,
 * visibility type, enabled flag and size to clearButton, together with a click handler that
 * empties the field, moves focus back into it, and then calls the optional listener.
 */
package ru.hh.shared.core.ui.alrorix.component.input

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.text.input.TextFieldValue
import inputspec.InputSpecLike
import ru.hh.shared.core.ui.alrorix.component.input.spec.InputSize
import ru.hh.shared.core.ui.alrorix.core.modifiers.focus.FocusOrderSpec

/**
 * Кнопка очистки в конце поля ввода: очищает текст, возвращает фокус в поле и уведомляет о нажатии.
 */
@Composable
internal fun AlrorixInputDecoratedTrailingIcon(
    value: TextFieldValue,
    spec: InputSpecLike,
    isComponentEnabled: Boolean,
    specSize: InputSize,
    onValueChange: (TextFieldValue) -> Unit,
    focusOrderSpec: FocusOrderSpec,
    onClearButtonClick: (() -> Unit)?,
    focusedDelegate: State<Boolean>,
) {
    val text = value.text
    val hasHint = spec.hint != null
    val isFocused = isFocused(focusedDelegate)
    val inputClearButtonVisibilityType = spec.inputClearButtonVisibilityType
    val isEnabled = isComponentEnabled
    val inputSize = specSize

    // Every captured value is a remember key, so the handler is rebuilt whenever any of them
    // changes and never clears a stale value.
    val onClick = remember(onValueChange, value, focusOrderSpec, onClearButtonClick) {
        {
            // Only the text is replaced. TextFieldValue keeps the selection but constrains it to
            // the new length, so a cursor at 3 in "abc" ends up at 0.
            onValueChange(value.copy(text = ""))
            focusOrderSpec.focusRequester.requestFocus()
            onClearButtonClick?.invoke()
            // Without this trailing Unit, the lambda would return the Unit? result of the safe
            // call and would not be typed as () -> Unit.
            Unit
        }
    }

    clearButton(
        value = text,
        hasHint = hasHint,
        isFocused = isFocused,
        inputClearButtonVisibilityType = inputClearButtonVisibilityType,
        isEnabled = isEnabled,
        inputSize = inputSize,
        onClick = onClick
    )
}
