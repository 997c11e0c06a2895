package ru.hh.applicant.core.model.skills_verification

import java.io.Serializable

/**
 * A way to verify a skill or a language (a test, a course, a certificate).
 */
data class VerificationMethod(
    val id: Int,
    val name: String,
) : Serializable
