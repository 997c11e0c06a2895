package ru.hh.shared.core.model.skills_verification

/**
 * How a skill verification stands in time: still in force, in the grace period before it runs out,
 * or run out.
 */
enum class VerificationValidityState {
    EFFECTIVE,
    GRACE,
    EXPIRED,
}
