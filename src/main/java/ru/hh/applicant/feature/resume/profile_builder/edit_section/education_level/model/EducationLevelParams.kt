package ru.hh.applicant.feature.resume.profile_builder.edit_section.education_level.model

import java.io.Serializable

/**
 * The education level section; a level must be chosen when [isRequired].
 */
data class EducationLevelParams(
    val isRequired: Boolean,
) : Serializable {
    companion object {
        private const val serialVersionUID = 1L
    }
}
