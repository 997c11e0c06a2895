package ru.hh.applicant.feature.resume.merge_wizard.steps.common

/**
 * The steps of the resumes merge wizard, in the order it goes through them.
 */
enum class MergeResumesWizardStep {
    BASE_INFO_STEP,
    RELOCATION_STEP,
    LANGUAGE_STEP,
    FOREIGN_LANGUAGES_STEP,
    DRIVER_INFO_STEP,
    DELETE_RESUME_STEP,
}
