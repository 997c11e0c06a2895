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
 * The region is typed as MetroFilter, like the district in DistrictChipsItem. Only the
 * regionCallbacks set separates this section's click, add and remove events from the district
 * ones.
 */
@Composable
internal fun LazyItemScope.RegionChipsItem(
    region: MetroFilter,
    viewModel: AlrorixSearchFiltersViewModel
) = RemovableChipsSection(
    removableChipsSectionSpec = RemovableChipsSectionSpec(
        title = region.title,
        chipSpecs = region.chipSpecs,
        addButton = region.addButton
    ),
    onChipClicked = viewModel.regionCallbacks.onClick,
    onAddButtonClicked = viewModel.regionCallbacks.onAddClick,
    onDeleteClicked = viewModel.regionCallbacks.onRemoveClick,
    modifier = Modifier.padding(horizontal = 16.dp)
)
