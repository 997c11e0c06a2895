package ru.hh.applicant.core.model.resume.education

import java.io.Serializable

/**
 * The education section of a resume: the applicant's level of education, the institutions
 * the applicant graduated from and the courses and tests taken.
 */
data class EducationInfo(
    val educationLevel: EducationLevel = EducationLevel(),
    val primary: List<PrimaryEducationItem> = emptyList(),
    val attestation: List<AttestationEducationItem> = emptyList(),
    val additional: List<AdditionalEducationItem> = emptyList(),
    val elementary: List<ElementaryEducationItem> = emptyList(),
) : Serializable {
    companion object {
        private const val serialVersionUID = 1L
    }
}
