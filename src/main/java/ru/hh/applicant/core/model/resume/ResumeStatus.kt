package ru.hh.applicant.core.model.resume

/**
 * Where a resume stands: published, not published, blocked, on moderation, or not known.
 */
enum class ResumeStatus {
    PUBLISHED,
    NOT_PUBLISHED,
    BLOCKED,
    ON_MODERATION,
    UNKNOWN,
}
