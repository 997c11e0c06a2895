package ru.hh.applicant.feature.elvivo.payment.data.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The order made: its id, whether the app goes on to check it at once (redirect) rather than
 * open its payment page, and that page.
 */
@Serializable
internal data class ServicePaymentOrderNetwork(
    @SerialName("order_id")
    val orderId: String,
    val redirect: Boolean? = null,
    val url: String? = null,
)
