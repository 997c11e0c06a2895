package ru.hh.shared.core.network.model.skills_verification.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * How a verification's result stands in time, as the server sends it: "effective", "grace" or
 * "expired".
 */
@Serializable
data class VerificationValidityNetworkModel(
    @SerialName("state")
    val state: String? = null,
)
