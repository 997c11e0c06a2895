/*
 * Draws a row with a read-only search input stretched across it and a filters button after it;
 * taps go to onSearchClicked and onFiltersClicked, and test tags mark both for UI tests.
 */
package ru.hh.shared.core.ui.shared_components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.hh.android.R
import ru.hh.shared.core.ui.alrorix.component.input.variants.search.AlrorixSearchReadOnlyInput
import ru.hh.shared.core.ui.alrorix.component.input.variants.search.SearchReadOnlyInputSpec

/**
 * A read-only search field with a filters button beside it; the button shows how many filters
 * are set.
 */
@Composable
fun FilterableSearch(
    inputSpec: SearchReadOnlyInputSpec,
    testTagContainer: String,
    testTagFilter: String,
    onSearchClicked: () -> Unit,
    modifier: Modifier = Modifier,
    filtersCount: Int = 0,
    onFiltersClicked: () -> Unit,
) {
    val shape = RoundedCornerShape(12.dp)
    Row(modifier = modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) lets the input take all the width left after the spacer and the button, which
        // keeps its own size.
        AlrorixSearchReadOnlyInput(
            spec = inputSpec,
            onClick = onSearchClicked,
            modifier = Modifier
                .weight(1f)
                .testTag(testTagContainer),
        )
        Spacer(Modifier.width(8.dp))
        // background is applied before clickable and padding, so the colour and the touch area
        // both cover the 12dp padding around the label.
        Box(
            modifier = Modifier
                .testTag(testTagFilter)
                .background(if (filtersCount > 0) Color(0xFF0070FF) else Color(0xFFEEF1F5), shape)
                .clickable(onClick = onFiltersClicked)
                .padding(horizontal = 12.dp, vertical = 12.dp)
        ) {
            // With filtersCount 3, the text is the label followed by 3 and the box takes the set
            // colours; with 0 or a negative count, only the label shows, in the unset colours.
            val label = stringResource(R.string.filterable_search_filters)
            Text(
                text = if (filtersCount > 0) "$label $filtersCount" else label,
                color = if (filtersCount > 0) Color.White else Color(0xFF0F1214),
            )
        }
    }
}
