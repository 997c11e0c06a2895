/*
 * Extension properties choose the active result from the last context type and check whether a
 * result's search has part-time filters.
 */
package ru.hh.applicant.feature.search_vacancy.full.domain.container.model

import ru.hh.applicant.core.model.search.SearchContextType
import searchresult.SearchListResult

/**
 * For example, contexts [LIST, MAP] give MAP, and an empty list gives LIST.
 */
val SearchContainerResult.currentContextType: SearchContextType
    get() = contextList.lastOrNull() ?: SearchContextType.LIST

val SearchContainerResult.activeResult: SearchListResult
    get() = when (currentContextType) {
        SearchContextType.LIST -> listResult
        SearchContextType.MAP -> mapListResult
    }

val SearchListResult.hasPartTimes
    get() = searchSessionState.search.state.partTimes.isNotEmpty()
