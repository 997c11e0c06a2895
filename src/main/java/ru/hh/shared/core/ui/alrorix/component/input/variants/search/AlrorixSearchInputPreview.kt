/*
 * Lays out six search inputs in a padded, scrollable, full-width column to show their visual
 * states side by side: a default spec, one given query text, one with a placeholder, a disabled
 * one, one with the clear button set to Never while text is present, and one with a postfix.
 */
package ru.hh.shared.core.ui.alrorix.component.input.variants.search

import textres.TextResFactory
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import arrangement.spacedBy
import ru.hh.shared.core.ui.alrorix.component.input.spec.InputClearButtonVisibilityType
import ru.hh.shared.core.ui.alrorix.theme.resources.spacings.AlrorixBaseSpacings

@Composable
internal fun AlrorixSearchInputPreview() {
    // verticalScroll lets the column grow past the screen height, and the gap between entries
    // comes from the theme spacing Space4X.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(AlrorixBaseSpacings.Space4X),
    ) {
        AlrorixSearchInput(
            spec = SearchInputSpec(),
            modifier = Modifier.fillMaxWidth(),
        )
        // The third argument is passed positionally after two named ones, which Kotlin accepts
        // only because spec and modifier sit in their own positions.
        AlrorixSearchInput(
            spec = SearchInputSpec(),
            modifier = Modifier.fillMaxWidth(),
            TextResFactory.create("Some query"),
        )
        AlrorixSearchInput(
            spec = SearchInputSpec(placeholder = TextResFactory.create("Query")),
            modifier = Modifier.fillMaxWidth(),
        )
        // isEnabled set to false shows the disabled look of an otherwise default field.
        AlrorixSearchInput(
            spec = SearchInputSpec(isEnabled = false),
            modifier = Modifier.fillMaxWidth(),
        )
        // Same text as the second entry but with the clear button switched off, so the two can be
        // compared directly.
        AlrorixSearchInput(
            spec = SearchInputSpec(
                clearButtonVisibilityType = InputClearButtonVisibilityType.Never,
            ),
            modifier = Modifier.fillMaxWidth(),
            TextResFactory.create("Some query"),
        )
        AlrorixSearchInput(
            spec = SearchInputSpec(postfix = TextResFactory.create("Query")),
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
