package ru.hh.applicant.feature.search_vacancy.filters.facade.model

import java.io.Serializable
import ru.hh.applicant.core.model.search.Search

/**
 * What the search filters screen opens with; its result comes back under [requestKey].
 */
data class SearchFiltersParams(
    val requestKey: String,
    val searchState: Search,
    val screenType: SearchFiltersScreenType,
    val regionId: String? = null,
) : Serializable
