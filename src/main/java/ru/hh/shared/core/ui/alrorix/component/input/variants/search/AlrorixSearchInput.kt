/*
 * Runs a search field that keeps its own text state. The typed value lives in rememberSaveable,
 * focus is tracked for the clear button, and a FocusRequester lets the spec ask for focus once the
 * field is shown. The placeholder, text field, postfix and clear button sit in one row, and
 * clearing sets the stored value to an empty string.
 */
package ru.hh.shared.core.ui.alrorix.component.input.variants.search

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import ru.hh.shared.core.ui.alrorix.component.input.clearButton
import ru.hh.shared.core.ui.alrorix.component.input.spec.InputSize
import ru.hh.shared.core.ui.alrorix.component.text.TextRes

/**
 * A search field as [spec] describes it, starting from [text] and keeping what is typed: its placeholder while
 * empty, its postfix, and its clear button as the spec's visibility type says.
 */
@Composable
fun AlrorixSearchInput(
    spec: SearchInputSpec,
    modifier: Modifier = Modifier,
    text: TextRes? = null,
) {
    val initialText = text?.asString().orEmpty()
    // The state is keyed on the initial text. A new text argument resets what was typed, while the
    // same one keeps the value across recreation.
    var value by rememberSaveable(initialText) { mutableStateOf(initialText) }
    var isFocused by remember { mutableStateOf(false) }
    val focusRequester = remember { FocusRequester() }
    Row(
        modifier = modifier
            .background(Color(0xFFEEF1F5), RoundedCornerShape(12.dp))
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(modifier = Modifier.weight(1f)) {
            // The placeholder is drawn under the field in the same Box and only while the value is
            // empty, so the first typed character hides it.
            if (value.isEmpty()) {
                Text(spec.placeholder.asString(), color = Color(0xFF6A7885))
            }
            BasicTextField(
                value = value,
                onValueChange = { value = it },
                enabled = spec.isEnabled,
                singleLine = true,
                modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(focusRequester)
                    .onFocusChanged { isFocused = it.isFocused },
            )
        }
        spec.postfix?.let { Text(it.asString(), color = Color(0xFF6A7885)) }
        // hasHint is false, so only the visibility type and focus decide whether the button shows.
        // InputSize.Large selects the 24 icon size.
        clearButton(
            value = value,
            hasHint = false,
            isFocused = isFocused,
            inputClearButtonVisibilityType = spec.clearButtonVisibilityType,
            isEnabled = spec.isEnabled,
            inputSize = InputSize.Large(),
            onClick = { value = "" },
        )
    }
    if (spec.requestFocus) {
        // Runs once when it enters composition with requestFocus true. runCatching drops the
        // exception that requestFocus throws if the requester is not yet attached.
        LaunchedEffect(Unit) { runCatching { focusRequester.requestFocus() } }
    }
}
