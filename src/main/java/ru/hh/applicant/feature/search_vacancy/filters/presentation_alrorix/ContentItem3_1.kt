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
 * The region is typed as MetroFilter, like the district in ContentItem4_1. Only the
 * regionCallbacks set separates this section's click, add and remove events from the district
 * ones.
 */
@Composable
internal fun LazyItemScope.ContentItem3_1(
    region: MetroFilter,
    viewModel: AlrorixSearchFiltersViewModel
) = RemovableChipsSection(
    spec = RemovableChipsSectionSpec(
        title = region.title,
        text = region.text,
        labelTextStyle = region.labelTextStyle,
        labelBackgroundColor = region.labelBackgroundColor
    ),
    callback = viewModel.regionCallbacks.onClick,
    onAddClick = viewModel.regionCallbacks.onAddClick,
    onRemoveClick = viewModel.regionCallbacks.onRemoveClick,
    modifier = Modifier.padding(horizontal = 16.dp)
)
