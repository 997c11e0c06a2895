package ru.hh.applicant.feature.profile.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The profile as the server answers it: the fields, their edit conditions by field type literal,
 * the photo and the status.
 */
@Serializable
internal data class ProfileResponseNetwork(
    val profile: ProfileNetwork,
    val conditions: Map<String, FieldConditionsNetwork> = emptyMap(),
    val photo: String? = null,
    val status: String? = null,
) {
    @Serializable
    data class FieldConditionsNetwork(
        val required: Boolean = false,
        @SerialName("min_length") val minLength: Int? = null,
        @SerialName("max_length") val maxLength: Int? = null,
        @SerialName("min_count") val minCount: Int? = null,
        @SerialName("max_count") val maxCount: Int? = null,
    )
}
