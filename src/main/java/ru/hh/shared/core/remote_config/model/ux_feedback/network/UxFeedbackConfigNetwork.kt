package ru.hh.shared.core.remote_config.model.ux_feedback.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The UX feedback setting as the server sends it.
 */
@Serializable
data class UxFeedbackConfigNetwork(
    @SerialName("is_enabled")
    val isEnabled: Boolean? = null,
)
