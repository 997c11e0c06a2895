package ru.hh.applicant.core.vacancy_network.network.full_vacancy

import kotlinx.serialization.Serializable

/**
 * The employer's video about the vacancy: where it plays and its cover picture.
 */
@Serializable
data class VideoVacancyNetwork(
    val url: String? = null,
    val cover: VideoVacancyCoverNetwork? = null,
)
