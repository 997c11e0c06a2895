package ru.hh.applicant.core.resume_network.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * What the server allows in one field of a new resume.
 */
@Serializable
data class FieldConditionsNetwork(
    val required: Boolean = false,
    @SerialName("min_length") val minLength: Int? = null,
    @SerialName("max_length") val maxLength: Int? = null,
    @SerialName("min_count") val minCount: Int? = null,
    @SerialName("max_count") val maxCount: Int? = null,
    @SerialName("not_in") val notIn: List<String>? = null,
)
