package ru.hh.shared.core.remote_config.model.warning_dialog

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The warning dialog setting as the server sends it.
 */
@Serializable
data class WarningDialogConfigNetwork(
    @SerialName("is_enabled")
    val isEnabled: Boolean? = null,
)
