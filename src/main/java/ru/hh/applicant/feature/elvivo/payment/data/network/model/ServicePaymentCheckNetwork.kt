package ru.hh.applicant.feature.elvivo.payment.data.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Whether the order is paid, and the page that tells so.
 */
@Serializable
internal data class ServicePaymentCheckNetwork(
    @SerialName("payment_is_successful")
    val paymentIsSuccessful: Boolean? = null,
    val url: String? = null,
)
