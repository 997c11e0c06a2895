package ru.hh.android.di.module.mediator

import android.net.Uri
import ru.hh.applicant.core.model.search.SearchState
import source.SearchStateUrlConverter
import toothpick.InjectConstructor

/**
 * Reads a vacancy search from a search URL (the site's search page or the API's vacancies request):
 * the query parameters that the vacancy search URL builder writes, each into its field of the state.
 * A parameter that is absent leaves the field at its default.
 */
@InjectConstructor
class SearchStateMigrationMediator : SearchStateUrlConverter {

    override fun parseSearch(url: String): SearchState {
        val uri = Uri.parse(url)
        fun one(name: String): String? = uri.getQueryParameter(name)?.takeIf { it.isNotBlank() }
        fun all(name: String): List<String> = uri.getQueryParameters(name).filter { it.isNotBlank() }
        val empty = SearchState.empty
        return SearchState(
            position = one("text").orEmpty(),
            searchFields = all("search_field"),
            salary = one("salary").orEmpty(),
            withSalaryOnly = one("only_with_salary") == "true",
            employerId = one("employer_id").orEmpty(),
            experienceId = one("experience").orEmpty(),
            resumeId = one("resume_id").orEmpty(),
            vacancyId = one("vacancy_id").orEmpty(),
            address = one("address").orEmpty(),
            orderTypeId = one("order_by") ?: empty.orderTypeId,
            period = one("period")?.toIntOrNull() ?: one("search_period")?.toIntOrNull() ?: empty.period,
            regionIds = all("area"),
            districtIds = all("district"),
            metroIds = all("metro"),
            employmentIds = all("employment"),
            scheduleIds = all("schedule"),
            labels = all("label"),
            profRolesIds = all("professional_role"),
            industryIds = all("industry"),
            geoHash = one("geohash"),
            currencyCode = one("currency").orEmpty(),
            partTimes = all("part_time"),
            acceptTemporary = one("accept_temporary") == "true",
            excludedEmployerIds = all("excluded_employer_id"),
        )
    }
}
