package ru.hh.applicant.core.remote_config.model.resume_paid_services.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The resume paid services setting as the server sends it.
 */
@Serializable
data class ResumeVeldeRaConfigNetwork(
    @SerialName("is_enabled")
    val isEnabled: Boolean? = null,
)
