package ru.hh.applicant.core.resume_network.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A metro line as the API sends and takes it.
 */
@Serializable
data class MetroLineNetwork(
    @SerialName("hex_color")
    val hexColor: String? = null,
    val id: String? = null,
    val name: String? = null,
)
