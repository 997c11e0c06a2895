/*
 * Builds the navigation bar's search field without remembering anything: the value and callbacks
 * are captured as passed, so the caller must build it anew on each recomposition for new text to
 * show. It reports focus changes and has no keyboard search action.
 */
package ru.hh.shared.core.ui.alrorix.component.navigation_bar.spec

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import ru.hh.shared.core.ui.alrorix.component.input.variants.search.SearchInputSpec

/**
 * The navigation bar's search field: the placeholder while it is empty, the typed text, and the
 * field's focus gained or lost.
 */
fun searchInputOption(
    spec: SearchInputSpec,
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    onFocusChanged: (Boolean) -> Unit,
): NavigationBarOptionsSpec.SearchInput = NavigationBarOptionsSpec.SearchInput {
    Box(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        // The placeholder lies under the field and shows only while the text is empty.
        if (value.text.isEmpty()) {
            BasicText(text = spec.placeholder.asString())
        }
        // Each focus gain or loss goes out as the field's isFocused.
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            enabled = spec.isEnabled,
            singleLine = true,
            modifier = Modifier.fillMaxWidth().onFocusChanged { onFocusChanged(it.isFocused) }.testTag(SEARCH_INPUT_TAG),
        )
    }
}
