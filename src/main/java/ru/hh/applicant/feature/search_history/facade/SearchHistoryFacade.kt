package ru.hh.applicant.feature.search_history.facade

import ru.hh.shared.core.di.FeatureFacade
import ru.hh.shared.core.di.FeatureFacadeScope
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

/**
 * The entry to the search history. One history API lives in the feature's scope, over the app's store.
 */
class SearchHistoryFacade : FeatureFacade<FeatureFacadeScope, SearchHistoryApi>(
    dependenciesClass = FeatureFacadeScope::class.java,
    apiClass = SearchHistoryApi::class.java,
    scopeName = "SearchHistoryScope",
    modulesProvider = { arrayOf(module { bind<SearchHistoryApi>().singleton() }) },
) {
    /**
     * The history as the store of the current search.
     */
    fun impl(): SearchHistoryApi = api()
}
