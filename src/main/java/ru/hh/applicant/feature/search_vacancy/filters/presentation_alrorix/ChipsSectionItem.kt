/*
 * Renders the main chips section as a scrollable chip row, taking its title and chip states from
 * Filters.
 */
package ru.hh.applicant.feature.search_vacancy.filters.presentation_alrorix

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import ru.hh.applicant.core.ui.search_filters.ScrollableChipsSection
import ru.hh.applicant.core.ui.search_filters.ScrollableChipsSectionSpec
import searchfilters.SearchFiltersUiState.Filters

/**
 * Unlike the cards section, no padding modifier is passed, so any inset depends on
 * ScrollableChipsSection itself.
 */
@Composable
internal fun LazyItemScope.ChipsSectionItem(
    filters: Filters,
    viewModel: AlrorixSearchFiltersViewModel
) = ScrollableChipsSection(
    spec = ScrollableChipsSectionSpec(
        title = filters.chipsSection.title,
        chipSpecs = filters.chipsSection.states
    ),
    onClick = viewModel.chipsCallbacks.chipsSectionCallback
)
