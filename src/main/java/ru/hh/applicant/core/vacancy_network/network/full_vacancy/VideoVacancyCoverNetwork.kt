package ru.hh.applicant.core.vacancy_network.network.full_vacancy

import kotlinx.serialization.Serializable

/**
 * The cover picture of a vacancy's video.
 */
@Serializable
data class VideoVacancyCoverNetwork(
    val url: String? = null,
)
