package ru.hh.shared.core.model.skills_verification

import java.io.Serializable

/**
 * A skill or a language that a verification method checks.
 */
data class VerifiableSkill(
    val name: String,
    val type: VerifiableType,
) : Serializable
