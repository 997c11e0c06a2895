package ru.hh.applicant.core.model.resume.statistics

/**
 * What the statistics of a resume advise its owner to do next.
 */
enum class ResumeRecommendation {
    UPDATE_RESUME,
    RESPOND,
    CHANGE_VISIBILITY,
    CORRECT_RESUME,
    EDIT_RESUME,
    RESUME_AUDIT,
    UNKNOWN,
}
