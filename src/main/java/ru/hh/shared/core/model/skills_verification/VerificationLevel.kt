package ru.hh.shared.core.model.skills_verification

/**
 * A level of a verifiable skill.
 */
data class VerificationLevel(
    val rank: VerificationLevelRank,
)
