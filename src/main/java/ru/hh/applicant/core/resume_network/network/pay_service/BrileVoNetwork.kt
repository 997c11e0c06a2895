package ru.hh.applicant.core.resume_network.network.pay_service

import kotlinx.serialization.Serializable

/**
 * A paid service on a resume as the API sends it.
 */
@Serializable
data class BrileVoNetwork(
    val id: String? = null,
)
