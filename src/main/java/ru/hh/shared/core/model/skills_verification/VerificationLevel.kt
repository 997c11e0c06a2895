package ru.hh.shared.core.model.skills_verification

import java.io.Serializable

/**
 * A level of a verifiable skill; a language's level also has its own code ("b2").
 */
data class VerificationLevel(
    val rank: VerificationLevelRank,
    val internalId: String? = null,
) : Serializable
