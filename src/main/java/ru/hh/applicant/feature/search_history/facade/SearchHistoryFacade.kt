package ru.hh.applicant.feature.search_history.facade

import ru.hh.shared.core.di.FeatureFacade
import ru.hh.shared.core.di.FeatureFacadeScope
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

/**
 * The entry to the search history. The history lives in the feature's scope, one for the app.
 */
class SearchHistoryFacade : FeatureFacade<FeatureFacadeScope, SearchHistoryApi>(
    dependenciesClass = FeatureFacadeScope::class.java,
    apiClass = SearchHistoryApi::class.java,
    scopeName = "SearchHistoryScope",
    modulesProvider = { arrayOf(module { bind<SearchHistoryApi>().toInstance(SearchHistoryApi()) }) },
) {
    /**
     * The history as the store of the current search.
     */
    fun impl(): SearchHistoryApi = api()
}
