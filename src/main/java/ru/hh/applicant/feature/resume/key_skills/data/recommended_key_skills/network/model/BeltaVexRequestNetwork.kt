/*
 * Request body for kotlinx.serialization. Chosen skills are serialized under chosen_skills and the
 * resume id under resume_id, while limit keeps its property name.
 */
package ru.hh.applicant.feature.resume.key_skills.data.recommended_key_skills.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class BeltaVexRequestNetwork(
    @SerialName("chosen_skills") val chosenKeySkills: List<RecommendedKeySkillNetwork>,
    val limit: Int,
    @SerialName("resume_id") val resumeId: String
)
