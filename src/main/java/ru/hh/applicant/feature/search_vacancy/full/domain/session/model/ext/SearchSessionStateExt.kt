/*
 * These helpers move a vacancy search between the list and map contexts and decide when a search
 * session gets a new id. resolveSessionId projects the updated search into each context against
 * the cached search for that context, then compares the results. toListContext restores location
 * filters from the cached list search, while toMapContext clears them and takes the geo bound from
 * the cache. updateFromVacancyListResult goes through updateSearchSession with recreate false,
 * refreshing the item count and mapInit, and for magic list searches it merges in the state parsed
 * from the result's alternate URL.
 */
package ru.hh.applicant.feature.search_vacancy.full.domain.session.model.ext

import app.search.ext.withClickMeAdvPlacesIds
import java.util.UUID
import session.SearchSessionState
import ru.hh.applicant.core.model.search.Search
import ru.hh.applicant.core.model.search.SearchContextType
import ru.hh.applicant.core.model.search.SearchOrderType
import ru.hh.applicant.core.model.search.SearchState
import ru.hh.applicant.core.model.vacancy.FoundVacancyListResult

/**
 * A random UUID without dashes is 32 hex characters, and the first 16 become the id.
 */
fun generateSessionId(): String {
    return UUID.randomUUID().toString().replace("-", "").take(16)
}

// A new session id is issued only when recreating and the search differs from the cached one in either context
fun resolveSessionId(
    sessionId: String,
    updatedSearch: Search,
    searchCache: Map<SearchContextType, Search>,
    recreate: Boolean
): String {
    val listStateCache = searchCache[SearchContextType.LIST] ?: Search.default
    val mapStateCache = searchCache[SearchContextType.MAP] ?: Search.default
    // A search already in the target context is compared as it is. Otherwise its location fields
    // are first overwritten from the cache, so they cannot make the two differ. A missing cache
    // entry is compared against Search.default.
    val isSameUrl = updatedSearch.toListContext(listStateCache) == listStateCache
        && updatedSearch.toMapContext(mapStateCache) == mapStateCache
    // With recreate true, any mismatch yields a fresh 16-character id. With recreate false,
    // sessionId is kept whatever changed.
    return if (recreate && !isSameUrl) generateSessionId() else sessionId
}

fun SearchSessionState.copyWithSearch(search: Search): SearchSessionState {
    return copy(search = search)
}

fun Search.toListContext(currentSearch: Search): Search {
    // Only a non-LIST search is converted: location filters, sort point and geo bound come from
    // currentSearch, geoHash is cleared and info is replaced by currentSearch.info.
    return if (context != SearchContextType.LIST) {
        val currentState = currentSearch.state
        copy(
            state = state.copy(
                address = currentState.address,
                regionIds = currentState.regionIds,
                districtIds = currentState.districtIds,
                metroIds = currentState.metroIds,
                sortPoint = currentState.sortPoint,
                geoBound = currentState.geoBound,
                geoHash = null
            ),
            context = SearchContextType.LIST,
            info = currentSearch.info
        )
    } else {
        this
    }
}

fun Search.toMapContext(currentSearch: Search, resetGeoBound: Boolean = false): Search {
    return if (context != SearchContextType.MAP) {
        val currentState = if (
            info.mapInit != null &&
            currentSearch.info.mapInit != null &&
            currentSearch.info.mapInit != info.mapInit
        ) {
            // If both searches carry a different mapInit, the cached geo bound is dropped, so
            // this search's own geoBound is used instead.
            currentSearch.copy(state = currentSearch.state.copy(geoBound = null))
        } else {
            currentSearch
        }
        // Distance order becomes relevance on the map, and any other order id is kept.
        val orderTypeId = if (state.orderTypeId == SearchOrderType.DISTANCE.orderName) {
            SearchOrderType.RELEVANCE.orderName
        } else {
            state.orderTypeId
        }
        copy(
            state = state.copy(
                address = "",
                orderTypeId = orderTypeId,
                regionIds = listOf(),
                districtIds = listOf(),
                metroIds = listOf(),
                sortPoint = null,
                geoBound = if (resetGeoBound) null else currentState.state.geoBound ?: state.geoBound,
                geoHash = null
            ),
            context = SearchContextType.MAP,
            info = currentSearch.info.copy(mapInit = info.mapInit)
        )
    } else {
        this
    }
}

/**
 * The state is rebuilt from the parsed alternate URL. The current employer and click-me ids are
 * kept when they are non-empty, and address, sort point, unknown params and currency are always
 * kept.
 */
private fun applyUrlState(
    search: Search,
    alternateUrl: String,
    searchUrlConverter: (String) -> SearchState
): Search {
    val state = search.state
    val isEmployerBlank = state.employerId.isBlank()
    val isClickMeAdvPlacesIdsEmpty = state.clickMeAdvPlacesIds.isEmpty()
    val urlState = searchUrlConverter(alternateUrl)
    val employerName = if (!isEmployerBlank) state.employerName else urlState.employerName
    val employerId = if (!isEmployerBlank) state.employerId else urlState.employerId
    val clickMeAdvPlacesIds = if (!isClickMeAdvPlacesIdsEmpty) {
        state.clickMeAdvPlacesIds
    } else {
        urlState.clickMeAdvPlacesIds
    }
    val currencyCode = state.currencyCode
    val address = state.address
    val unknownParams = state.unknownParams
    val newState = urlState.copy(
        employerId = employerId,
        employerName = employerName,
        address = address,
        sortPoint = state.sortPoint,
        unknownParams = unknownParams,
        currencyCode = currencyCode,
        clickMeAdvPlacesIds = clickMeAdvPlacesIds
    )
    return search.copy(state = newState)
}

fun updateFromVacancyListResult(
    search: Search,
    foundVacancyListResult: FoundVacancyListResult,
    clickMeAdvPlacesIds: List<String>,
    searchUrlConverter: (String) -> SearchState
): Search {
    return updateSearchSession(
        search = search,
        recreate = false,
        clickMeAdvPlacesIds = clickMeAdvPlacesIds
    ) {
        val info = search.info.copy(
            itemCount = foundVacancyListResult.foundCount,
            mapInit = foundVacancyListResult.searchMapInit
        )
        val newState = search.copy(info = info)

        // Only list searches with magic mode on or forced take the URL state; otherwise only the
        // count and mapInit change.
        if ((search.mode.isMagicEnabled || search.forceEnableMagic) &&
            search.context == SearchContextType.LIST
        ) {
            applyUrlState(
                newState,
                foundVacancyListResult.alternateUrl,
                searchUrlConverter
            )
        } else {
            newState
        }
    }
}

fun updateSearchSession(
    search: Search,
    recreate: Boolean,
    clickMeAdvPlacesIds: List<String>,
    updateSearch: (Search) -> Search
): Search {
    // withClickMeAdvPlacesIds is applied after the update only when recreating, so with recreate
    // false the clickMeAdvPlacesIds argument is not used.
    return if (recreate) {
        updateSearch(search).withClickMeAdvPlacesIds(clickMeAdvPlacesIds)
    } else {
        updateSearch(search)
    }
}
