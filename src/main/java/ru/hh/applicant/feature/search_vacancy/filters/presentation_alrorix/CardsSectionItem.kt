/*
 * Renders the main cards section of the search filters screen as a checkable card group. It builds
 * the group from the title and card states in Filters and reports checks to the view model.
 */
package ru.hh.applicant.feature.search_vacancy.filters.presentation_alrorix

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.hh.applicant.core.ui.search_filters.CheckableCardsSection
import ru.hh.applicant.core.ui.search_filters.CheckableCardsSectionSpec
import searchfilters.SearchFiltersUiState.Filters

/**
 * The LazyItemScope receiver ties this to lazy list item content, and the body does not use it; 16
 * dp horizontal padding is added here.
 */
@Composable
internal fun LazyItemScope.CardsSectionItem(
    filters: Filters,
    viewModel: AlrorixSearchFiltersViewModel
) = CheckableCardsSection(
    spec = CheckableCardsSectionSpec(
        title = filters.cardsSection.title,
        cardSpecs = filters.cardsSection.states
    ),
    callback = viewModel.cardsSectionCallback,
    modifier = Modifier.padding(horizontal = 16.dp)
)
