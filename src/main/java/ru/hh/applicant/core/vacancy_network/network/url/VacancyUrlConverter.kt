package ru.hh.applicant.core.vacancy_network.network.url

import android.net.Uri
import ru.hh.applicant.core.model.search.SearchVacancyParams
import ru.hh.shared.core.utils.android.formatIsoTimestampUs
import toothpick.InjectConstructor

/**
 * Makes the vacancy list URLs (relative to the API host) from the search parameters: the plain
 * search, vacancies suitable for a resume, vacancies similar to a vacancy (or to a resume, which
 * wins) and the map search.
 */
@InjectConstructor
class VacancyUrlConverter {

    fun createSearchUrl(params: SearchVacancyParams): String = buildUrl(PATH_VACANCIES, params).build().toString()

    fun createResumeSearchUrl(params: SearchVacancyParams): String =
        buildUrl(PATH_VACANCIES, params)
            .apply { params.search.state.resumeId.takeIf { it.isNotBlank() }?.let { appendQueryParameter("resume_id", it) } }
            .build().toString()

    fun createSimilarVacanciesUrl(params: SearchVacancyParams): String =
        buildUrl(PATH_VACANCIES, params)
            .apply {
                val state = params.search.state
                when {
                    state.resumeId.isNotBlank() -> appendQueryParameter("resume_id", state.resumeId)
                    state.vacancyId.isNotBlank() -> appendQueryParameter("vacancy_id", state.vacancyId)
                }
            }
            .build().toString()

    fun createMapSearchUrl(params: SearchVacancyParams): String =
        buildUrl(PATH_MAP, params).appendQueryParameter("with_bounding_box", "true").build().toString()

    /**
     * A search link (absolute or relative) as a request to the API host: its path and its query,
     * without the page size unless [usePerPageParam].
     */
    fun prepareUrl(url: String, usePerPageParam: Boolean): String {
        val uri = Uri.parse(url)
        val builder = Uri.Builder().encodedPath(uri.encodedPath.orEmpty().removePrefix("/"))
        uri.queryParameterNames
            .filter { usePerPageParam || it != "per_page" }
            .forEach { name -> uri.getQueryParameters(name).forEach { builder.appendQueryParameter(name, it) } }
        return builder.build().toString()
    }

    private fun buildUrl(path: String, params: SearchVacancyParams): Uri.Builder {
        val state = params.search.state
        val builder = Uri.Builder().encodedPath(path)
            .appendQueryParameter("page", params.pageNumber.toString())
            .appendQueryParameter("per_page", params.perPage.toString())
        state.position.trim().takeIf { it.isNotEmpty() }?.let { builder.appendQueryParameter("text", it) }
        state.regionIds.filter { it.isNotBlank() }.forEach { builder.appendQueryParameter("area", it) }
        state.salary.takeIf { it.isNotBlank() }?.let { builder.appendQueryParameter("salary", it) }
        state.currencyCode.takeIf { it.isNotBlank() }?.let { builder.appendQueryParameter("currency", it) }
        if (state.withSalaryOnly) builder.appendQueryParameter("only_with_salary", "true")
        state.experienceId.takeIf { it.isNotBlank() && it != NO_EXPERIENCE_FILTER }?.let { builder.appendQueryParameter("experience", it) }
        state.employmentIds.filter { it.isNotBlank() }.forEach { builder.appendQueryParameter("employment", it) }
        state.scheduleIds.filter { it.isNotBlank() }.forEach { builder.appendQueryParameter("schedule", it) }
        state.partTimes.filter { it.isNotBlank() }.forEach { builder.appendQueryParameter("part_time", it) }
        state.orderTypeId.takeIf { it.isNotBlank() }?.let { builder.appendQueryParameter("order_by", it) }
        state.employerId.takeIf { it.isNotBlank() }?.let { builder.appendQueryParameter("employer_id", it) }
        params.dateFrom?.let { builder.appendQueryParameter("date_from", it.formatIsoTimestampUs()) }
        params.dateTo?.let { builder.appendQueryParameter("date_to", it.formatIsoTimestampUs()) }
        if (params.withSkillsMatch) builder.appendQueryParameter("with_skills_match", "true")
        return builder
    }

    private companion object {
        const val PATH_VACANCIES = "vacancies"
        const val PATH_MAP = "vacancies/map"
        const val NO_EXPERIENCE_FILTER = "no_meaning"
    }
}
