/*
 * Draws the main search cell as a read-only search field with a filter button, and both report
 * clicks to a single listener. A field tap sends Footer and a filter tap sends Header.
 */
package ru.hh.applicant.feature.search.main_search.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import cells.CellModel
import ru.hh.applicant.feature.search.main_search.MainSearchStrings
import ru.hh.shared.core.ui.alrorix.component.input.variants.search.SearchReadOnlyInputSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import textres.TextResFactory
import ru.hh.shared.core.ui.shared_components.FilterableSearch

internal class MainSearchUiComposeModel constructor(
    private val fieldText: String = "",
    private val placeholderText: String = "",
    private val filtersCount: Int = 0,
    private val itemClickListener: (MainSearchItemEvent) -> Unit,
) : CellModel {

    /**
     * Built from the class name alone, so all instances share one key.
     */
    override val key: String = MainSearchUiComposeModel::class.java.simpleName

    @Composable
    override fun Content(modifier: Modifier) {
        val inputSpec = SearchReadOnlyInputSpec(
            inputText = TextResFactory.fromString(fieldText),
            hint = when {
                // An empty placeholderText shows the resource hint instead. The converter
                // leaves fieldText at its default, so the hint depends only on placeholderText.
                placeholderText.isEmpty() -> TextRes.fromRes(MainSearchStrings.searchHint)
                else -> TextResFactory.fromString(placeholderText)
            },
        )
        // The test tags are fixed strings. filtersCount defaults to 0 when the caller does not set
        // it, and the converter does not set it.
        FilterableSearch(
            inputSpec = inputSpec,
            testTagContainer = "main_search__container",
            testTagFilter = "main_search__filter",
            onSearchClicked = { itemClickListener(MainSearchItemEvent.Footer) },
            modifier = modifier,
            filtersCount = filtersCount,
            onFiltersClicked = { itemClickListener(MainSearchItemEvent.Header) }
        )
    }
}
