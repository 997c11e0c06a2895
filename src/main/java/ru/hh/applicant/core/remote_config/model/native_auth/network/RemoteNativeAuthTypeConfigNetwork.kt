package ru.hh.applicant.core.remote_config.model.native_auth.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The social networks to sign in with natively, by name, as the server sends them.
 */
@Serializable
data class RemoteNativeAuthTypeConfigNetwork(
    @SerialName("types")
    val types: List<String>? = null,
)
