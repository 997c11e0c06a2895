package ru.hh.applicant.core.resume_network.network.model

import kotlinx.serialization.Serializable

/**
 * The vacancies that match a resume: their address and how many there are.
 */
@Serializable
data class SimilarVacanciesNetwork(
    val url: String? = null,
    val counters: Counters? = null,
) {
    @Serializable
    data class Counters(
        val total: Int? = null,
    )
}
