/*
 * Auto-response section of remote config, decoded from snake_case JSON.
 */
package ru.hh.applicant.core.remote_config.model.auto_response.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class AutoResponseConfigNetwork(
    @SerialName("entry_point_main_screen_enabled")
    val entryPointMainScreenEnabled: Boolean = false,
)
