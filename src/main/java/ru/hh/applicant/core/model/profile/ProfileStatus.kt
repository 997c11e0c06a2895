package ru.hh.applicant.core.model.profile

/**
 * The state of the applicant's profile; UNKNOWN until the server tells it.
 */
enum class ProfileStatus {
    UNKNOWN,
    ACTIVE,
    BLOCKED,
}
