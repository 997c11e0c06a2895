package ru.hh.applicant.core.remote_config.model.search_settings

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * How the app's vacancy searches are asked for, as the remote settings send it: whether the found
 * vacancies come with how well they match the resume's skills.
 */
@Serializable
data class SearchSettingsConfig(
    @SerialName("with_skills_match")
    val withSkillsMatch: Boolean = false,
)
