package ru.hh.applicant.core.resume_network.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One item of a dynamic step's content: its type ("cred", "skill_levels") and, for a cred, the
 * question it asks.
 */
@Serializable
data class ScreenContentItemNetwork(
    val type: String? = null,
    @SerialName("question_id") val questionId: String? = null,
)
