package ru.hh.shared.core.remote_config.data.remote.model

import kotlinx.serialization.Serializable

/**
 * Each setting is a key and its raw JSON text.
 */
@Serializable
data class AppSettingsNetwork(
    val settings: Map<String, String> = emptyMap(),
)
