package ru.hh.applicant.core.model.resume.resume_profile

/**
 * The steps of the resume wizard that the app knows, each by the screen id the server names it with.
 */
enum class StaticStepType(val id: String) {
    PROFESSIONAL_ROLE("professional_role"),
    TITLE("title"),
    EDIT_TITLE("edit_title"),
    COMMON("common"),
    COMMON_SHORT("common_short"),
    EXPERIENCE("experience"),
    EDUCATION_LEVEL("education_level"),
    EDUCATION("education"),
    ADDITIONAL_EDUCATION("additional_education"),
    ATTESTATION_EDUCATION("attestation_education"),
    ELEMENTARY_EDUCATION("elementary_education"),
    KEY_SKILLS("key_skills"),
    CORRECTION_SKILLS("correction_skills"),
    RECOMMENDATION("recommendation"),
}
