/*
 * Builds the search field that a navigation bar shows under its title, keeping one remembered
 * field per payload while its text and callbacks follow the latest arguments. The caller owns the
 * text: each edit goes out through onValueChange and only shows on screen once the caller passes
 * the new value back in. The field's test tag is shared with the non-remembered search field.
 */
package ru.hh.shared.core.ui.alrorix.component.navigation_bar.spec

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import ru.hh.shared.core.ui.alrorix.component.input.variants.search.SearchInputSpec

/**
 * The search field of a suggest's navigation bar as [payload] describes it, showing [value] and
 * reporting every edit to [onValueChange]; the keyboard's search action goes to [onSearch].
 */
@Composable
fun rememberSearchInput(
    payload: SearchInputSpec,
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    onSearch: (ImeAction) -> Boolean,
): NavigationBarOptionsSpec.SearchInput {
    // These holders are read inside the remembered lambda, so it sees the newest value and
    // callbacks without being rebuilt; capturing the parameters directly would freeze them at
    // their first values.
    val currentValue = rememberUpdatedState(value)
    val currentOnValueChange = rememberUpdatedState(onValueChange)
    val currentOnSearch = rememberUpdatedState(onSearch)
    // Keyed on payload only: a new payload rebuilds the content, while new text or new callbacks
    // do not.
    return remember(payload) {
        NavigationBarOptionsSpec.SearchInput {
            val focusRequester = remember { FocusRequester() }
            Box(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
                // The placeholder is drawn first, under the field, and only while the text is
                // empty.
                if (currentValue.value.text.isEmpty()) {
                    BasicText(text = payload.placeholder.asString())
                }
                BasicTextField(
                    value = currentValue.value,
                    onValueChange = { currentOnValueChange.value(it) },
                    enabled = payload.isEnabled,
                    singleLine = true,
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                    keyboardActions = KeyboardActions(onSearch = { currentOnSearch.value(ImeAction.Search) }),
                    modifier = Modifier.fillMaxWidth().focusRequester(focusRequester).testTag(SEARCH_INPUT_TAG),
                )
            }
            if (payload.requestFocus) {
                // Runs once when the content enters composition; runCatching keeps a failed focus
                // request from escaping the effect.
                LaunchedEffect(Unit) { runCatching { focusRequester.requestFocus() } }
            }
        }
    }
}

/**
 * One tag for both search field builders, so tests find the field whichever one built it.
 */
const val SEARCH_INPUT_TAG = "search_input"
