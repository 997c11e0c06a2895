package ru.hh.applicant.core.model.resume.education

import java.io.Serializable

/**
 * The education section of a resume: the applicant's level of education and the institutions
 * the applicant graduated from.
 */
data class EducationInfo(
    val educationLevel: EducationLevel = EducationLevel(),
    val primary: List<PrimaryEducationItem> = emptyList(),
) : Serializable {
    companion object {
        private const val serialVersionUID = 1L
    }
}
