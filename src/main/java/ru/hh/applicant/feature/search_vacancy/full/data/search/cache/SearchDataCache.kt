/*
 * SearchCache implementation built with no dependencies. It keeps searches in a hash map keyed by
 * SearchContextType that starts empty for each instance.
 */
package ru.hh.applicant.feature.search_vacancy.full.data.search.cache

import androidx.compose.runtime.internal.StabilityInferred
import javax.inject.Inject
import cache.SearchCache
import ru.hh.applicant.core.model.search.Search
import ru.hh.applicant.core.model.search.SearchContextType

@StabilityInferred(parameters = 0)
class SearchDataCache @Inject constructor() : SearchCache {

  private val searchesByContext = hashMapOf<SearchContextType, Search>()
}
