package ru.hh.applicant.feature.elvivo.payment.data.network.model

import kotlinx.serialization.Serializable

/**
 * A package or a resume to pick, picked already or not.
 */
@Serializable
internal data class ServicePaymentOptionNetwork(
    val id: String,
    val picked: Boolean? = null,
)
