/*
 * Supplies the districts block of the search filters list as a callable item that a lazy list
 * invokes inside its item scope.
 */
package ru.hh.applicant.feature.search_vacancy.filters.presentation_alrorix

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import searchfilters.SearchFiltersUiState
import ru.hh.applicant.core.ui.search_filters.RemovableCellsSection
import ru.hh.applicant.core.ui.search_filters.RemovableCellsSpec
import ru.hh.applicant.core.ui.search_filters.RemovableCellsSpec.CellSpecWithId

/**
 * Renders the selected districts as removable cells with an add button. Cell taps and add taps are
 * handed to viewModel.districtActions.
 */
internal class DistrictsSectionItem(
    private val state: SearchFiltersUiState.Filters,
    private val viewModel: AlrorixSearchFiltersViewModel,
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // The title, cells and add button all come from state.districts, so the section shows the
        // state object this item was constructed with, not any later one.
        RemovableCellsSection(
            removableCellsSectionSpec = RemovableCellsSpec(
                title = state.districts.title,
                cellSpecWithIdItems = state.districts.items.map {
                    // Only id and cellSpec are copied from each district item, so every cell keeps
                    // its district id next to its display spec.
                    CellSpecWithId(
                        id = it.id,
                        cellSpec = it.cellSpec
                    )
                },
                addButton = state.districts.addButton
            ),
            addButtonOnClicked = viewModel.districtActions.onAddClick,
            onDeleteClicked = viewModel.districtActions.onCellClick,
            modifier = Modifier.padding(horizontal = 16.dp)
        )
    }
}
