/*
 * The skills match as the API sends it; when match_percentage is absent, SkillsMatchConverter
 * gives no match info.
 */
package ru.hh.applicant.core.vacancy_network.network.small_vacancy

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SkillsMatchInfoNetwork(
    @SerialName("match_percentage")
    val matchPercentage: Int? = null,
)
