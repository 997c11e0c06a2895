/*
 * Serializable skill holding only a name; it is the element type of BeltaVexRequestNetwork's
 * chosen skills.
 */
package ru.hh.applicant.feature.resume.key_skills.data.recommended_key_skills.network.model

import kotlinx.serialization.Serializable

@Serializable
internal data class RecommendedKeySkillNetwork(
    val name: String
)
