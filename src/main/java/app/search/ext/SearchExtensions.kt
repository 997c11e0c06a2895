/*
 * Extension helpers over Search that answer read-only questions, count filters, and build modified
 * copies. Each with-style builder copies Search and replaces one field inside the nested state or
 * info, leaving everything else as it was. The filter counts build on
 * SearchState.countActiveFilters and subtract the location-driven filters so they can be reported
 * separately.
 */
package app.search.ext

import ru.hh.applicant.core.model.search.Search
import ru.hh.applicant.core.model.search.SearchContextType
import ru.hh.applicant.core.model.search.SearchMode

fun Search.hasGeoBound(): Boolean = state.geoBound != null
fun Search.hasInfoId(): Boolean = info.id.isNotBlank()
fun Search.hasSortPointOrGeoBound(): Boolean = state.hasSortPointOrGeoBound

/**
 * Counts at most two location filters: a sort point or geo bound in the map context, and a geo
 * bound combined with the with_address label.
 */
fun Search.countLocationFilters(): Int {
    var locationFiltersCount = 0
    if (this.context == SearchContextType.MAP && this.hasSortPointOrGeoBound())
        locationFiltersCount++
    if (this.hasGeoBound() && this.state.labels.contains("with_address"))
        locationFiltersCount++
    return locationFiltersCount
}

val Search.isDefaultSearch: Boolean
    get() = this == Search.default

val Search.isCustomSearch: Boolean
    get() = !isDefaultSearch

/**
 * Example: on the map with a geo bound and the label with_address, the active count is 2 (bound
 * plus one label) and the location count is 2, so this returns 0.
 */
fun Search.countExtraFilters(): Int =
    state.countActiveFilters() - countLocationFilters()

fun Search.withClickMeAdvPlacesIds(clickMeAdvPlacesIds: List<String>) =
    copy(state = state.copy(clickMeAdvPlacesIds = clickMeAdvPlacesIds))

fun Search.withEmployer(employerId: String, employerName: String) =
    copy(
        state = state.copy(
            employerId = employerId,
            employerName = employerName
        )
    )

fun Search.withId(id: String) =
    copy(info = info.copy(id = id))

fun Search.withEmailSubscribe(isEmailSubscribe: Boolean) =
    copy(info = info.copy(isEmailSubscribe = isEmailSubscribe))

fun Search.withItemCount(itemCount: Int) =
    copy(info = info.copy(itemCount = itemCount, lastItemCount = itemCount))

fun Search.withMode(mode: SearchMode) =
    copy(mode = mode)

fun Search.withName(name: String) =
    copy(info = info.copy(name = name))

fun Search.withRegionIds(regionIds: List<String>) =
    copy(state = state.copy(regionIds = regionIds))

fun Search.withoutClickMeAdvPlaces(): Search =
    copy(state = state.clearClickMeAdvPlaces())
