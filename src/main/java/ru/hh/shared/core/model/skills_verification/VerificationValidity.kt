package ru.hh.shared.core.model.skills_verification

import java.io.Serializable

/**
 * The validity of a verification method's result.
 */
data class VerificationValidity(
    val state: VerificationValidityState,
) : Serializable
