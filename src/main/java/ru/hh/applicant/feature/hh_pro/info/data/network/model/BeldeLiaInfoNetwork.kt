package ru.hh.applicant.feature.hh_pro.info.data.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The offered tariff and the applicant's current subscription, if any; the services a tariff may give (by
 * type) and the questions asked about it.
 */
@Serializable
internal data class BeldeLiaInfoNetwork(
    val tariff: BeldeLiaTariffNetwork? = null,
    val subscription: BeldeLiaSubscriptionNetwork? = null,
    @SerialName("service_details")
    val serviceDetails: List<BeldeLiaServiceDetailsNetwork>? = null,
    val faq: List<BeldeLiaFaqNetwork>? = null,
)
