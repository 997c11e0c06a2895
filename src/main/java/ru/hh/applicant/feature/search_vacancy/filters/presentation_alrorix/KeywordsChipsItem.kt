/*
 * Shows the skills as a scrollable chip row, with its title and chips taken from state.skills, and
 * sends chip taps to viewModel.chipActions.onKeywordClick.
 */
package ru.hh.applicant.feature.search_vacancy.filters.presentation_alrorix

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import searchfilters.SearchFiltersUiState
import ru.hh.applicant.core.ui.search_filters.ScrollableChipsSection
import ru.hh.applicant.core.ui.search_filters.ScrollableChipsSectionSpec

/**
 * Unlike the removable sections, this item has no add button and no delete action; a chip tap is
 * its only interaction.
 */
internal class KeywordsChipsItem(
    private val state: SearchFiltersUiState.Filters,
    private val viewModel: AlrorixSearchFiltersViewModel,
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        ScrollableChipsSection(
            spec = ScrollableChipsSectionSpec(
                title = state.skills.title,
                chipSpecs = state.skills.chipSpecs
            ),
            onClick = viewModel.chipActions.onKeywordClick
        )
    }
}
