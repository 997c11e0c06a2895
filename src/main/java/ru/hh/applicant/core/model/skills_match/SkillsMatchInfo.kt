package ru.hh.applicant.core.model.skills_match

import kotlinx.serialization.Serializable

/**
 * How well the applicant's skills match a vacancy, in percent.
 */
@Serializable
data class SkillsMatchInfo(
    val matchPercentage: Int,
) : java.io.Serializable {
    companion object {
        private const val serialVersionUID = 1L
    }
}
