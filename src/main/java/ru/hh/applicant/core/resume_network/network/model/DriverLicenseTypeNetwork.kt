package ru.hh.applicant.core.resume_network.network.model

import kotlinx.serialization.Serializable

/**
 * A driver licence category ("A", "B", ...) as the API sends and takes it.
 */
@Serializable
data class DriverLicenseTypeNetwork(
    val id: String,
)
