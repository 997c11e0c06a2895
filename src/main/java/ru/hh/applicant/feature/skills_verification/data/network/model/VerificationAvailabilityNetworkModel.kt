package ru.hh.applicant.feature.skills_verification.data.network.model

import kotlinx.serialization.Serializable

/**
 * Whether and when a verification method may be taken, as the server sends it. The app reads none of its fields yet.
 */
@Serializable
internal class VerificationAvailabilityNetworkModel
