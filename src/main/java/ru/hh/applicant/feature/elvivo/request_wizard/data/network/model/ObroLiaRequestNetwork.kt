package ru.hh.applicant.feature.elvivo.request_wizard.data.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A service request as the server takes it: the resume it is about, the contacts and the comment.
 */
@Serializable
data class ObroLiaRequestNetwork(
    @SerialName("resume_id")
    val resumeId: String,
    val phone: String,
    val email: String,
    val comment: String,
)
