/*
 * The server's reply to a payment check: a single flag read from payment_is_successful, null when
 * absent.
 */
package ru.hh.applicant.feature.hh_pro.info.data.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class BeldeLiaPaymentCheckResultNetwork(
    @SerialName("payment_is_successful")
    val paymentIsSuccessful: Boolean? = null,
)
