/*
 * Turns search filters into a flat analytics record of ids and strings, and can then tidy that
 * record so blank strings and empty lists become null. toAnalyticsDto pulls ids out of the nested
 * metro and industry structures and adds the only-with-salary flag to the labels. normalize is an
 * extension on the record, so callers apply it to a record toAnalyticsDto has already built. It
 * passes the period through normalizePeriod before the blank check.
 */
package ru.hh.applicant.feature.search_vacancy.filters.analytics

import regions.RegionListConverter
import ru.hh.applicant.core.model.search.SearchPeriodType
import ru.hh.applicant.feature.search_vacancy.filters.analytics.model.AnalyticsSearchFiltersDto
import searchfilters.SearchFilters

object AnalyticsSearchFiltersMapper {

    fun toAnalyticsDto(filters: SearchFilters): AnalyticsSearchFiltersDto {
        return AnalyticsSearchFiltersDto(
            position = filters.position,
            searchFieldIds = filters.searchFieldIds,
            employerName = filters.employer.name,
            salaryValue = filters.salary.value,
            currencyCode = filters.salary.currencyCode,
            regionIds = RegionListConverter.toRegionList(filters.regions).map { it.id },
            metroIds = filters.metro.items.map { it.id },
            industryIds = filters.industries.flatMap { it.industries.map { industry -> industry.id } },
            experienceId = filters.experience,
            employmentIds = filters.employment,
            scheduleIds = filters.schedule,
            timePeriodId = filters.period,
            labelIds = filters.labels.toMutableList().apply {
                // The labels are copied first, so filters.labels is not changed. For example,
                // labels [a] with onlyWithSalary true give [a, only_with_salary].
                if (filters.onlyWithSalary) {
                    add("only_with_salary")
                }
            },
            discardWords = filters.discardWords,
            partTime = filters.partTime
        )
    }

    fun AnalyticsSearchFiltersDto.normalize(): AnalyticsSearchFiltersDto {
        return copy(
            position = position.nullIfBlank(),
            searchFieldIds = searchFieldIds.nullIfEmptyList(),
            employerName = employerName.nullIfBlank(),
            salaryValue = salaryValue.nullIfBlank(),
            currencyCode = currencyCode.nullIfBlank(),
            regionIds = regionIds.nullIfEmptyList(),
            metroIds = metroIds.nullIfEmptyList(),
            industryIds = industryIds.nullIfEmptyList(),
            experienceId = experienceId.nullIfBlank(),
            employmentIds = employmentIds.nullIfEmptyList(),
            scheduleIds = scheduleIds.nullIfEmptyList(),
            timePeriodId = normalizePeriod(timePeriodId).nullIfBlank(),
            labelIds = labelIds.nullIfEmptyList(),
            discardWords = discardWords.nullIfEmptyList(),
            partTime = partTime.nullIfEmptyList()
        )
    }

    private fun String?.nullIfBlank(): String? {
        // Whitespace-only strings count as blank too, so "  " also becomes null.
        return this?.takeIf { it.isNotBlank() }
    }

    private fun List<String>?.nullIfEmptyList(): List<String>? {
        return this?.takeIf { it.isNotEmpty() }
    }

    // The month period is reported with the deprecated month value; null becomes an empty string.
    fun normalizePeriod(id: String?): String {
        return when (id) {
            SearchPeriodType.MONTH.days.toString() -> {
                SearchPeriodType.MONTH_DEPRECATED.days.toString()
            }

            null -> ""
            else -> id
        }
    }
}
