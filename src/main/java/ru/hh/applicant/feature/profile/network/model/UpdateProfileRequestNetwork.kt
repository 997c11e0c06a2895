/*
 * Serializable request body pairing an optional current screen id, sent as current_screen_id, with
 * the profile as raw JSON.
 */
package ru.hh.applicant.feature.profile.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
internal data class UpdateProfileRequestNetwork(
    @SerialName("current_screen_id") val currentScreenId: String? = null,
    val profile: JsonObject,
)
