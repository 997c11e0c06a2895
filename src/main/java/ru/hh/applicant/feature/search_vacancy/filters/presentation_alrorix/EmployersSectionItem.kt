/*
 * Renders the selected employers as removable cells with an add button, sending add taps and cell
 * taps to viewModel.employerActions. It mirrors the districts item but reads state.employers.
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
 * Holds the filters state and the view model given at construction, and invoke draws from both on
 * every composition.
 */
internal class EmployersSectionItem(
    private val state: SearchFiltersUiState.Filters,
    private val viewModel: AlrorixSearchFiltersViewModel,
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        RemovableCellsSection(
            removableCellsSectionSpec = RemovableCellsSpec(
                title = state.employers.title,
                cellSpecWithIdItems = state.employers.items.map {
                    // The arguments are positional: the employer id comes first and its cell spec
                    // second, the same order the districts item names explicitly.
                    CellSpecWithId(it.id, it.cellSpec)
                },
                addButton = state.employers.addButton
            ),
            addButtonOnClicked = viewModel.employerActions.onAddClick,
            onDeleteClicked = viewModel.employerActions.onCellClick,
            modifier = Modifier.padding(horizontal = 16.dp)
        )
    }
}
