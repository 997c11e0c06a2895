package ru.hh.applicant.feature.skills_verification.data.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The levels the applicant chose for their skills, as the server takes them.
 */
@Serializable
internal data class VerificationLevelsNetwork(
    @SerialName("items")
    val items: List<SkillLevelNetwork>,
)

/**
 * One skill's chosen level: the level's name in lower case ("base", "medium", "advanced").
 */
@Serializable
internal data class SkillLevelNetwork(
    @SerialName("skill_id")
    val skillId: String,
    @SerialName("level")
    val level: String,
)
