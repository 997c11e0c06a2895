package ru.hh.applicant.feature.elvivo.core.common.data.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An active order of a service; the JSON key order_code fills code.
 */
@Serializable
data class ApplicantServiceOrderNetwork(
    @SerialName("order_code") val code: String? = null,
    val url: String? = null,
)
