package ru.hh.shared.core.network.model.vacancy

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The template the vacancy's page was made with in the employer's constructor, with the pictures at its top and bottom.
 */
@Serializable
data class VacancyConstructorTemplateNetwork(
    val id: String? = null,
    @SerialName("top_picture")
    val topPicture: VacancyConstructorPictureNetwork? = null,
    @SerialName("bottom_picture")
    val bottomPicture: VacancyConstructorPictureNetwork? = null,
)
