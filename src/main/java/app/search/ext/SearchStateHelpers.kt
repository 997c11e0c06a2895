/*
 * Extension helpers over SearchState that count, test and clear filter fields. countActiveFilters
 * and hasAnyFilter read the same fields under different rules, so a state can have a filter yet
 * count zero; a lone region id is one example.
 */
package app.search.ext

import ru.hh.applicant.core.model.search.SearchState

/**
 * Each non-empty field adds one, except labels, which add one per label; withSalaryOnly counts
 * only when no salary value is set.
 */
fun SearchState.countActiveFilters(): Int {
    var count = 0
    if (searchFields.isNotEmpty()) count++
    if (regionIds.size > 1) count++
    if (districtIds.isNotEmpty()) count++
    if (hasSortPointOrGeoBound) count++
    if (metroIds.isNotEmpty()) count++
    if (salary.isNotBlank()) count++
    if (profRolesIds.isNotEmpty()) count++
    if (industryIds.isNotEmpty()) count++
    if (scheduleIds.isNotEmpty()) count++
    if (hasExperience) count++
    if (withSalaryOnly && salary.isEmpty()) count++
    if (employmentIds.isNotEmpty()) count++
    count += labels.size
    if (partTimes.isNotEmpty()) count++
    if (acceptTemporary) count++
    return count
}

/**
 * Returns an empty string when the list is empty or its first id is blank.
 */
fun SearchState.firstRegionId(): String =
    if (regionIds.isNotEmpty() && regionIds.first().isNotBlank()) regionIds.first() else ""

val SearchState.hasAnyFilter: Boolean
    get() = searchFields.isNotEmpty()
            || regionIds.isNotEmpty()
            || districtIds.isNotEmpty()
            || hasSortPointOrGeoBound
            || metroIds.isNotEmpty()
            || salary.isNotBlank()
            || profRolesIds.isNotEmpty()
            || industryIds.isNotEmpty()
            || scheduleIds.isNotEmpty()
            || hasExperience
            || withSalaryOnly
            || employmentIds.isNotEmpty()
            || labels.isNotEmpty()
            || partTimes.isNotEmpty()
            || acceptTemporary

fun SearchState.hasEmployer(): Boolean =
    employerId.isNotBlank() || employerName.isNotBlank()

/**
 * Treats the value no_meaning like an empty id, so it does not count as a filter.
 */
val SearchState.hasExperience: Boolean
    get() = experienceId.isNotEmpty() && experienceId != "no_meaning"

val SearchState.hasSortPointOrGeoBound: Boolean
    get() = sortPoint != null || geoBound != null

fun SearchState.clearClickMeAdvPlaces() =
    copy(clickMeAdvPlacesIds = listOf())

fun SearchState.clearSearchText(): SearchState =
    copy(position = "")

