package ru.hh.applicant.feature.hh_pro.info.data.network.model

import kotlinx.serialization.Serializable

/**
 * The offered tariff and the applicant's current subscription, if any.
 */
@Serializable
internal data class BeldeLiaInfoNetwork(
    val tariff: BeldeLiaTariffNetwork? = null,
    val subscription: BeldeLiaSubscriptionNetwork? = null,
)
