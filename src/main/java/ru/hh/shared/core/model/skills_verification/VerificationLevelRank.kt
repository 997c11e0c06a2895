package ru.hh.shared.core.model.skills_verification

/**
 * The ranks of skill levels, lowest first; rank orders them.
 */
enum class VerificationLevelRank(val rank: Int) {
    BASE(1),
    MEDIUM(2),
    ADVANCED(3),
}
