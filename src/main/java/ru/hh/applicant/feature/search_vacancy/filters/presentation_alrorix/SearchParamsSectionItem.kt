/*
 * Renders the search parameters block by passing filters.searchParams and the view model's
 * callbacks to this feature's own SearchParamsSection.
 */
package ru.hh.applicant.feature.search_vacancy.filters.presentation_alrorix

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import ru.hh.applicant.feature.search_vacancy.filters.presentation_alrorix.composable.SearchParamsSection
import searchfilters.SearchFiltersUiState.Filters

/**
 * The callbacks object is passed whole rather than split into separate lambdas.
 */
@Composable
internal fun LazyItemScope.SearchParamsSectionItem(
    filters: Filters,
    viewModel: AlrorixSearchFiltersViewModel
) = SearchParamsSection(
    data = filters.searchParams,
    callback = viewModel.searchParamsCallbacks
)
