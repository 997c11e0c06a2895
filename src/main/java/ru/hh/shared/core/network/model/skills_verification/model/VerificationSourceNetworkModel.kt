package ru.hh.shared.core.network.model.skills_verification.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Who provides a verification method, as the server sends it.
 */
@Serializable
class VerificationSourceNetworkModel(
    @SerialName("id")
    val id: Int? = null,
    @SerialName("name")
    val name: String? = null,
)
