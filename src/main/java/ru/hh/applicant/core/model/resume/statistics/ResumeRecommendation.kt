package ru.hh.applicant.core.model.resume.statistics

/**
 * What the statistics of a resume advise its owner to do next; [key] names it in the analytics.
 */
enum class ResumeRecommendation(val key: String) {
    UPDATE_RESUME("update_resume"),
    RESPOND("respond"),
    CHANGE_VISIBILITY("change_visibility"),
    CORRECT_RESUME("correct_resume"),
    EDIT_RESUME("edit_resume"),
    RESUME_AUDIT("resume_audit"),
    UNKNOWN("unknown"),
}
