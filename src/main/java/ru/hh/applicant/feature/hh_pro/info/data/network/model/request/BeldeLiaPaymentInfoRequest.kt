/*
 * Describes the payment method that a payment init request body nests under its payment_info key.
 */
package ru.hh.applicant.feature.hh_pro.info.data.network.model.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serialized with the single key emoney_type, whose string is passed through as given.
 */
@Serializable
internal data class BeldeLiaPaymentInfoRequest(
    @SerialName("emoney_type")
    val emoneyType: String
)
