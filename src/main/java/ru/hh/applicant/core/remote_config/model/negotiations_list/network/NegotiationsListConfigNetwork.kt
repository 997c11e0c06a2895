package ru.hh.applicant.core.remote_config.model.negotiations_list.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The negotiation list setting as the server sends it.
 */
@Serializable
data class NegotiationsListConfigNetwork(
    @SerialName("is_enabled")
    val isEnabled: Boolean? = null,
)
