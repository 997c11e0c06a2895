package ru.hh.applicant.feature.elvivo.payment.data.network.model

import kotlinx.serialization.Serializable

/**
 * The price of what its key names.
 */
@Serializable
internal data class ServicePaymentPriceNetwork(
    val key: String,
    val price: Double,
)
