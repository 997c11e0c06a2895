package ru.hh.applicant.core.resume_network.network.model

import kotlinx.serialization.Serializable

/**
 * A country of the work tickets as the API sends and takes it.
 */
@Serializable
data class WorkTicketNetwork(
    val id: String,
    val name: String? = null,
)
