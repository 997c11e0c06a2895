package ru.hh.applicant.feature.skills_verification.data.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The applicant's skills and languages that can be verified, as the server sends them.
 */
@Serializable
internal data class VerifiableSkillsNetwork(
    @SerialName("items")
    val items: List<VerificationObjectNetworkModel> = emptyList(),
)
