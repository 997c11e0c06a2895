package ru.hh.applicant.feature.resume.key_skills.data.recommended_key_skills.network.model

import kotlinx.serialization.Serializable

/**
 * The recommended key skills, the most fitting first.
 */
@Serializable
internal data class BeltaVexResponseNetwork(
    val items: List<RecommendedKeySkillNetwork> = emptyList()
)
