package ru.hh.shared.core.model.skills_verification

import java.io.Serializable

/**
 * A skill or a language that a verification method checks, with the level it was checked at.
 */
data class VerifiableSkill(
    val name: String,
    val type: VerifiableType,
    val level: VerificationLevel? = null,
) : Serializable
