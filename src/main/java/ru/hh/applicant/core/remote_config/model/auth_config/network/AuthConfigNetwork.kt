/*
 * Auth section of remote config, decoded by kotlinx.serialization from snake_case keys.
 */
package ru.hh.applicant.core.remote_config.model.auth_config.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AuthConfigNetwork(
    @SerialName("auth_host")
    val authHost: String? = null,
    @SerialName("is_google_auth_enabled")
    val isGoogleAuthEnabled: Boolean? = null
)
