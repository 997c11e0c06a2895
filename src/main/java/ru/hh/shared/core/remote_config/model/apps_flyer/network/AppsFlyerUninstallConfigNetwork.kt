package ru.hh.shared.core.remote_config.model.apps_flyer.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The AppsFlyer uninstall tracking setting as the server sends it.
 */
@Serializable
data class AppsFlyerUninstallConfigNetwork(
    @SerialName("is_enabled")
    val isEnabled: Boolean? = null,
)
