package ru.hh.applicant.core.vacancy_network.network.list

import kotlinx.serialization.Serializable

/**
 * Where the API suggests centring the map of found vacancies, and at which zoom; any may be
 * missing.
 */
@Serializable
data class FoundVacanciesCenterNetwork(
    val lat: Double? = null,
    val lng: Double? = null,
    val zoom: Double? = null,
)
