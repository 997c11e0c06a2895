package ru.hh.applicant.feature.elvivo.payment.data.network.model

import kotlinx.serialization.Serializable

/**
 * A promocode as the server checked it: the price with it, whether it makes the service free,
 * and the package it applies to.
 */
@Serializable
internal data class ServicePaymentPromocodeNetwork(
    val code: String? = null,
    val price: Double? = null,
    val free: Boolean? = null,
    @kotlinx.serialization.SerialName("package")
    val appliedPackage: String? = null,
    val description: String? = null,
)
