/*
 * Renders the part-time filter as a scrollable chip row, laid out like the main chips section.
 */
package ru.hh.applicant.feature.search_vacancy.filters.presentation_alrorix

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import ru.hh.applicant.core.ui.search_filters.ScrollableChipsSection
import ru.hh.applicant.core.ui.search_filters.ScrollableChipsSectionSpec
import searchfilters.SearchFiltersUiState.Filters.PartTimeFilter

/**
 * Takes a PartTimeFilter instead of the whole Filters, so the caller decides which part-time state
 * is shown; clicks go to partTimeCallback.
 */
@Composable
internal fun LazyItemScope.PartTimeSectionItem(
    partTime: PartTimeFilter,
    viewModel: AlrorixSearchFiltersViewModel
) = ScrollableChipsSection(
    spec = ScrollableChipsSectionSpec(
        title = partTime.title,
        chipSpecs = partTime.states
    ),
    onClick = viewModel.chipsCallbacks.partTimeCallback
)
