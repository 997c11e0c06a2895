package ru.hh.shared.core.remote_config.model.user_x.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The UserX setting as the server sends it.
 */
@Serializable
data class UserXConfigNetwork(
    @SerialName("is_enabled")
    val isEnabled: Boolean? = null,
)
