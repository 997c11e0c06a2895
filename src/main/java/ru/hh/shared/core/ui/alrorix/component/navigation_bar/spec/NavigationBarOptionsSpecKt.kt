/*
 * Builds options content for a navigation bar: a single-line search field held by the caller. The
 * caller keeps the text state and gets every edit through the callback, so the field shows
 * whatever value the caller passes back.
 */
package ru.hh.shared.core.ui.alrorix.component.navigation_bar.spec

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import ru.hh.shared.core.ui.alrorix.component.input.variants.search.SearchInputSpec

/**
 * A search field under the navigation bar's title, showing [value] and reporting every edit to
 * [onValueChange]; the spec's placeholder shows while it is empty.
 */
fun navigationBarOptionsSpec(
    searchInputSpec: SearchInputSpec,
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
): NavigationBarOptionsSpec = NavigationBarOptionsSpec {
    // This lambda is stored in the options spec and runs each time the bar invokes the options
    // content.
    SearchField(searchInputSpec, value, onValueChange)
}

@Composable
private fun SearchField(
    searchInputSpec: SearchInputSpec,
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
) {
    Box(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        // The placeholder is drawn in the same box, under the text field, only while the text is
        // empty; it disappears as soon as the first character arrives.
        if (value.text.isEmpty()) {
            BasicText(text = searchInputSpec.placeholder.asString())
        }
        // The spec's isEnabled decides whether the field takes input.
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            enabled = searchInputSpec.isEnabled,
            singleLine = true,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
