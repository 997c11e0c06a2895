/*
 * Shows one read-only search input in a padded, full-width column, built from a spec whose first
 * argument is a text resource and given an empty lambda, so nothing happens when that callback
 * fires.
 */
package ru.hh.shared.core.ui.alrorix.component.input.variants.search

import textres.TextResFactory
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun AlrorixSearchReadOnlyInputPreview() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        // The empty lambda sits positionally between two named arguments, which Kotlin allows only
        // because spec is named in its own first position.
        AlrorixSearchReadOnlyInput(
            spec = SearchReadOnlyInputSpec(TextResFactory.create("Поиск")),
            {},
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
