package ru.hh.applicant.core.vacancy_network.network.url

import android.net.Uri
import ru.hh.applicant.core.model.search.SearchVacancyParams
import ru.hh.shared.core.utils.android.formatIsoTimestampUs
import toothpick.InjectConstructor

/**
 * Makes the vacancy list URLs (relative to the API host) from the search parameters: the page and
 * its size, the published dates and the skills match here, the search's own parameters by
 * [VacancySearchUrlBuilder]; the plain search, vacancies suitable for a resume, vacancies similar
 * to a vacancy (or to a resume, which wins) and the map search.
 */
@InjectConstructor
class VacancyUrlConverter(private val searchUrlBuilder: VacancySearchUrlBuilder) {

    fun createSearchUrl(params: SearchVacancyParams): String = buildUrl(PATH_VACANCIES, params)

    fun createResumeSearchUrl(params: SearchVacancyParams): String =
        buildUrl(PATH_VACANCIES, params) {
            params.search.state.resumeId.takeIf { it.isNotBlank() }?.let { appendQueryParameter("resume_id", it) }
        }

    fun createSimilarVacanciesUrl(params: SearchVacancyParams): String =
        buildUrl(PATH_VACANCIES, params, withSimilarOrSuitable = true)

    fun createMapSearchUrl(params: SearchVacancyParams): String = buildUrl(PATH_MAP, params, withBbox = true)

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

    private fun buildUrl(
        path: String,
        params: SearchVacancyParams,
        withBbox: Boolean = params.withBoundingBox,
        withSimilarOrSuitable: Boolean = false,
        extra: Uri.Builder.() -> Unit = {},
    ): String {
        val builder = Uri.Builder().encodedPath(path)
            .appendQueryParameter("page", params.pageNumber.toString())
            .appendQueryParameter("per_page", params.perPage.toString())
        params.dateFrom?.let { builder.appendQueryParameter("date_from", it.formatIsoTimestampUs()) }
        params.dateTo?.let { builder.appendQueryParameter("date_to", it.formatIsoTimestampUs()) }
        if (params.withSkillsMatch) builder.appendQueryParameter("with_skills_match", "true")
        builder.extra()
        return searchUrlBuilder.buildUrl(
            baseUriBuilder = builder,
            search = params.search,
            ignoreOrder = false,
            hasGeoPermission = params.hasGeoPermission,
            hhtmLabel = params.hhtmLabel,
            sourceLabel = params.sourceLabel,
            withBbox = withBbox,
            withSimilarOrSuitable = withSimilarOrSuitable,
        )
    }

    private companion object {
        const val PATH_VACANCIES = "vacancies"
        const val PATH_MAP = "vacancies/map"
    }
}
