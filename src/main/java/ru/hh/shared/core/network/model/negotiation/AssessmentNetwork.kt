package ru.hh.shared.core.network.model.negotiation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An assessment of the employer in a negotiation: its id ("proceed" and others) and its name.
 */
@Serializable
data class AssessmentNetwork(
    @SerialName("id")
    val id: String? = null,
    @SerialName("name")
    val name: String? = null,
)
