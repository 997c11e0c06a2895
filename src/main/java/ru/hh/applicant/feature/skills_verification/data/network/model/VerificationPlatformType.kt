package ru.hh.applicant.feature.skills_verification.data.network.model

import kotlinx.serialization.Serializable

/**
 * Where a verification method is taken, as the server names it.
 */
@Serializable
@JvmInline
internal value class VerificationPlatformType(val value: String)
