package ru.hh.applicant.feature.search_vacancy.filters.facade

import ru.hh.shared.core.di.FeatureFacade
import ru.hh.shared.core.di.FeatureFacadeScope

/**
 * The entry to the vacancy search filters feature.
 */
class SearchFiltersFacade : FeatureFacade<FeatureFacadeScope, SearchFiltersApi>(
    dependenciesClass = FeatureFacadeScope::class.java,
    apiClass = SearchFiltersApi::class.java,
    scopeName = "SearchFiltersScope",
)
