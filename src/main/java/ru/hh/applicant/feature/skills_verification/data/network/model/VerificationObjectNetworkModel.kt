package ru.hh.applicant.feature.skills_verification.data.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A skill or a language a verification method checks, as the server sends it: its name and its
 * type, "lang" or "skill".
 */
@Serializable
internal data class VerificationObjectNetworkModel(
    @SerialName("name")
    val name: String? = null,
    @SerialName("type")
    val type: String? = null,
)
