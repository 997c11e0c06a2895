/*
 * Top-level body for starting a payment, which nests the payment method object and the chosen
 * subscription tariff object.
 */
package ru.hh.applicant.feature.hh_pro.info.data.network.model.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Neither field has a default value, so both must be supplied when the body is built or decoded.
 */
@Serializable
internal data class BeldeLiaPaymentInitBodyRequest(
    @SerialName("payment_info")
    val paymentInfo: BeldeLiaPaymentInfoRequest,
    @SerialName("subscription")
    val subscription: BeldeLiaPaymentSubscriptionRequest
)
