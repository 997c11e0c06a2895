package ru.hh.applicant.feature.search_vacancy.filters.presentation_alrorix

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.hh.applicant.core.ui.search_filters.RemovableChipsSection
import ru.hh.applicant.core.ui.search_filters.RemovableChipsSectionSpec
import searchfilters.SearchFiltersUiState.Filters.MetroFilter

/**
 * Same MetroFilter shape as the region item in RegionChipsItem, wired to districtCallbacks.
 * Swapping the callback set would send district click, add and remove events to the region
 * handlers.
 */
@Composable
internal fun LazyItemScope.DistrictChipsItem(
    district: MetroFilter,
    viewModel: AlrorixSearchFiltersViewModel
) = RemovableChipsSection(
    removableChipsSectionSpec = RemovableChipsSectionSpec(
        title = district.title,
        chipSpecs = district.chipSpecs,
        addButton = district.addButton
    ),
    onChipClicked = viewModel.districtCallbacks.onClick,
    onAddButtonClicked = viewModel.districtCallbacks.onAddClick,
    onDeleteClicked = viewModel.districtCallbacks.onRemoveClick,
    modifier = Modifier.padding(horizontal = 16.dp)
)
