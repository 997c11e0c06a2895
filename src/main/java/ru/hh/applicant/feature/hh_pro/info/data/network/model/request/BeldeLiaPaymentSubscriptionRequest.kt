/*
 * Carries the subscription tariff chosen for payment, serialized under the key tariff_id and
 * nested under the subscription key of the init body.
 */
package ru.hh.applicant.feature.hh_pro.info.data.network.model.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class BeldeLiaPaymentSubscriptionRequest(
    @SerialName("tariff_id")
    val tariffId: String
)
