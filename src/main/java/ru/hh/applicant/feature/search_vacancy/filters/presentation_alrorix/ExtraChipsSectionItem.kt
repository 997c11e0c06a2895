package ru.hh.applicant.feature.search_vacancy.filters.presentation_alrorix

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import ru.hh.applicant.core.ui.search_filters.ScrollableChipsSection
import ru.hh.applicant.core.ui.search_filters.ScrollableChipsSectionSpec
import searchfilters.SearchFiltersUiState.Filters

/**
 * Same layout as ChipsSectionItem, but it reads filters.extraChipsSection and reports to
 * extraChipsSectionCallback, so the two chip rows keep separate state and handlers.
 */
@Composable
internal fun LazyItemScope.ExtraChipsSectionItem(
    filters: Filters,
    viewModel: AlrorixSearchFiltersViewModel
) = ScrollableChipsSection(
    spec = ScrollableChipsSectionSpec(
        title = filters.extraChipsSection.title,
        chipSpecs = filters.extraChipsSection.states
    ),
    onClick = viewModel.chipsCallbacks.extraChipsSectionCallback
)
