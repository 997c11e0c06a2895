package ru.hh.shared.core.remote_config.model.user_geo.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The user location setting as the server sends it.
 */
@Serializable
data class UserGeoConfigNetwork(
    @SerialName("status")
    val status: String? = null,
)
