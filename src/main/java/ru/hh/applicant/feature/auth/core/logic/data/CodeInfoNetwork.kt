package ru.hh.applicant.feature.auth.core.logic.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A sign-in code sent: how long until another may be asked for (seconds), and its length. */
@Serializable
data class CodeInfoNetwork(
    @SerialName("can_request_code_again_in")
    val canRequestCodeAgainIn: Int,
    @SerialName("code_length")
    val codeLength: Int,
)
