/*
 * Holds one tariff as decoded from JSON by kotlinx.serialization, with SerialName mapping
 * snake_case keys to these properties and with price and profits nested as their own serializable
 * types.
 */
package ru.hh.applicant.feature.hh_pro.info.data.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a key missing from the JSON decodes to null rather than
 * failing.
 */
@Serializable
internal data class BeldeLiaTariffNetwork(
    val id: String? = null,
    @SerialName("tariff_code")
    val code: String? = null,
    val available: Boolean? = null,
    val price: BeldeLiaTariffPriceNetwork? = null,
    @SerialName("agreement_url")
    val agreementUrl: String? = null,
    @SerialName("profits_proof_url")
    val profitsProofUrl: String? = null,
    @SerialName("share_url")
    val shareUrl: String? = null,
    @SerialName("service_detail_types")
    val serviceDetailTypes: List<String>? = null,
    val profits: List<BeldeLiaProfitsNetwork>? = null,
)
