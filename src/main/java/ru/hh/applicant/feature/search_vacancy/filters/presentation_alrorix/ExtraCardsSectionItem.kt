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
 * Mirror of CardsSectionItem for filters.extraCardsSection. It uses extraCardsSectionCallback, so
 * checks here are not reported as changes to the main cards section.
 */
@Composable
internal fun LazyItemScope.ExtraCardsSectionItem(
    filters: Filters,
    viewModel: AlrorixSearchFiltersViewModel
) = CheckableCardsSection(
    spec = CheckableCardsSectionSpec(
        title = filters.extraCardsSection.title,
        cardSpecs = filters.extraCardsSection.states
    ),
    callback = viewModel.extraCardsSectionCallback,
    modifier = Modifier.padding(horizontal = 16.dp)
)
