package ru.hh.shared.feature.app_web_socket.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The address ([url], ws or wss) of the app's web socket.
 */
@Serializable
data class AppWebSocketAddressNetwork(
    @SerialName("url")
    val url: String,
)
