package ru.hh.shared.core.model.skills_verification

/**
 * What a verification checks: a language or a skill.
 */
enum class VerifiableType {
    LANG,
    SKILL,
}
