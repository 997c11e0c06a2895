/*
 * Holds the price nested in BeldeLiaTariffNetwork; a missing display key decodes to null.
 */
package ru.hh.applicant.feature.hh_pro.info.data.network.model

import kotlinx.serialization.Serializable

@Serializable
internal data class BeldeLiaTariffPriceNetwork(
    val display: String? = null,
)
