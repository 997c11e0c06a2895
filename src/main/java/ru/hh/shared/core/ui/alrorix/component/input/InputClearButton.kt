package ru.hh.shared.core.ui.alrorix.component.input

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import ru.hh.android.R
import ru.hh.shared.core.ui.alrorix.component.action.ActionSpec
import ru.hh.shared.core.ui.alrorix.component.action.AlrorixAction
import ru.hh.shared.core.ui.alrorix.component.input.spec.InputClearButtonVisibilityType
import ru.hh.shared.core.ui.alrorix.component.input.spec.InputSize
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.theme.AlrorixTheme

internal fun isFocused(focusedDelegate: State<Boolean>): Boolean = focusedDelegate.value

/**
 * The input's clear button, shown as its visibility type says: always, never, while the input holds
 * text, or while it holds text and has focus. An input with a hint keeps that place for the hint
 * until it is focused.
 */
@Composable
internal fun clearButton(
    value: String,
    hasHint: Boolean,
    isFocused: Boolean,
    inputClearButtonVisibilityType: InputClearButtonVisibilityType,
    isEnabled: Boolean,
    inputSize: InputSize,
    onClick: () -> Unit,
) {
    val visible = when (inputClearButtonVisibilityType) {
        InputClearButtonVisibilityType.Always -> true
        InputClearButtonVisibilityType.Never -> false
        InputClearButtonVisibilityType.VisibleIfNotBlank -> value.isNotBlank()
        InputClearButtonVisibilityType.VisibleOnFocus -> isFocused && value.isNotBlank()
    }
    if (!visible || (hasHint && !isFocused)) return
    AlrorixAction(
        spec = ActionSpec(
            src = AlrorixTheme.icons.cross,
            iconSize = if (inputSize is InputSize.Medium) ActionSpec.IconSize.Size16 else ActionSpec.IconSize.Size24,
            mode = ActionSpec.Mode.Secondary,
            enabled = isEnabled,
            contentDescription = TextRes.fromRes(R.string.input_clear),
        ),
        onClick = onClick,
    )
}
