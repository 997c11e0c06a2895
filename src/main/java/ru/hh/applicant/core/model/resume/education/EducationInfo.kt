package ru.hh.applicant.core.model.resume.education

import java.io.Serializable

/**
 * The education section of a resume: the applicant's level of education.
 */
data class EducationInfo(
    val educationLevel: EducationLevel = EducationLevel(),
) : Serializable {
    companion object {
        private const val serialVersionUID = 1L
    }
}
