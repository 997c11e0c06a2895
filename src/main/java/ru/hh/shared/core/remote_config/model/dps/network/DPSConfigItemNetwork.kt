package ru.hh.shared.core.remote_config.model.dps.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One entry of the DPS settings as the server sends it.
 */
@Serializable
data class DPSConfigItemNetwork(
    @SerialName("hhids")
    val hhids: List<String>? = null,
    @SerialName("emails")
    val emails: List<String>? = null,
)
