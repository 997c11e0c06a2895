package ru.hh.applicant.core.vacancy_network.network.list

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The edges of a map area as the API sends them, in degrees; any may be missing.
 */
@Serializable
data class BoundingBoxNetwork(
    @SerialName("top_lat")
    val topLat: Double? = null,
    @SerialName("bottom_lat")
    val bottomLat: Double? = null,
    @SerialName("left_lng")
    val leftLng: Double? = null,
    @SerialName("right_lng")
    val rightLng: Double? = null,
)
