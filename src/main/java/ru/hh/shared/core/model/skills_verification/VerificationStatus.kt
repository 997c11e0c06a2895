package ru.hh.shared.core.model.skills_verification

/**
 * How a skill verification ended: passed or not.
 */
enum class VerificationStatus {
    SUCCESS,
    FAILED,
}
