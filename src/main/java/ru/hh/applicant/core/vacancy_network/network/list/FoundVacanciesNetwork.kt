/*
 * Shapes of the vacancy search answer for kotlinx.serialization: every field here is optional with
 * a null default, so a missing key decodes as null instead of failing. SerialName maps the API's
 * snake_case keys, and found is read into total.
 */
package ru.hh.applicant.core.vacancy_network.network.list

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.hh.applicant.core.vacancy_network.network.small_vacancy.SmallVacancyNetwork

/**
 * A page of found vacancies with the search's map area, fixes and suggestion.
 */
@Serializable
data class FoundVacanciesNetwork(
    val items: List<SmallVacancyNetwork>? = null,
    val bbox: BoundingBoxNetwork? = null,
    @SerialName("map_init")
    val mapInit: SearchMapInitNetwork? = null,
    @SerialName("search_id")
    val searchId: String? = null,
    @SerialName("has_error")
    val hasError: Boolean? = null,
    val fixes: SearchFixesNetwork? = null,
    val suggest: SearchSuggestNetwork? = null,
    val limit: Int? = null,
    val page: Int? = null,
    val offset: Int? = null,
    @SerialName("found")
    val total: Int? = null,
    val pages: Int? = null,
    @SerialName("alternate_url")
    val alternateUrl: String? = null,
)

/**
 * The map's starting view, a centre with zoom plus an area, kept apart from the page's own bbox.
 */
@Serializable
data class SearchMapInitNetwork(
    val center: FoundVacanciesCenterNetwork? = null,
    val bbox: BoundingBoxNetwork? = null,
)

/**
 * The query as it was sent and as the server fixed it.
 */
@Serializable
data class SearchFixesNetwork(
    @SerialName("original")
    val originalQuery: String? = null,
    @SerialName("fixed")
    val fixedQuery: String? = null,
)

/**
 * A suggested query text with a count under found.
 */
@Serializable
data class SearchSuggestNetwork(
    val text: String? = null,
    val found: Int? = null,
)
