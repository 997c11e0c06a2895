package ru.hh.applicant.feature.search.query.facade

import app.search.di.SearchSuggestResultPublisherModule
import ru.hh.shared.core.di.FeatureFacade
import ru.hh.shared.core.di.FeatureFacadeScope

/**
 * The search suggest feature: scope SearchSuggestScope, one result publisher for its sheets.
 */
class SearchSuggestFacade : FeatureFacade<FeatureFacadeScope, SearchSuggestApi>(
    dependenciesClass = FeatureFacadeScope::class.java,
    apiClass = SearchSuggestApi::class.java,
    scopeName = "SearchSuggestScope",
    modulesProvider = { arrayOf(SearchSuggestResultPublisherModule()) }
)
