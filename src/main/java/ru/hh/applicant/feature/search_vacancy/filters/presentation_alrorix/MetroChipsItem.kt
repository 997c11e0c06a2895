/*
 * Renders the chosen metro stations as removable chips with an add button. Everything is read from
 * a single MetroFilter rather than the whole filters state.
 */
package ru.hh.applicant.feature.search_vacancy.filters.presentation_alrorix

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import searchfilters.SearchFiltersUiState
import ru.hh.applicant.core.ui.search_filters.RemovableChipsSection
import ru.hh.applicant.core.ui.search_filters.RemovableChipsSectionSpec

internal class MetroChipsItem(
    private val metro: SearchFiltersUiState.Filters.MetroFilter,
    private val viewModel: AlrorixSearchFiltersViewModel,
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // Three separate callbacks from viewModel.metroActions handle removing a chip, adding
        // stations and tapping a chip. Whether chip taps are enabled follows metro.isClickable.
        RemovableChipsSection(
            removableChipsSectionSpec = RemovableChipsSectionSpec(
                title = metro.title,
                chipSpecs = metro.chipSpecs,
                addButton = metro.addButton,
                isClickableChips = metro.isClickable
            ),
            onDeleteClicked = viewModel.metroActions.onRemoveClick,
            onAddButtonClicked = viewModel.metroActions.onAddClick,
            onChipClicked = viewModel.metroActions.onClick,
            modifier = Modifier.padding(horizontal = 16.dp)
        )
    }
}
