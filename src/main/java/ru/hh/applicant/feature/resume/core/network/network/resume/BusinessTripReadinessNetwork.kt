package ru.hh.applicant.feature.resume.core.network.network.resume

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Whether the applicant is ready for business trips: its id and name.
 */
@Serializable
data class BusinessTripReadinessNetwork(
    val id: String? = null,
    val name: String? = null,
)
