package ru.hh.applicant.core.remote_config.model.paid_services.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * In which countries the paid services are sold, as the server sends it.
 */
@Serializable
data class VeldeRaAvailabilityNetwork(
    @SerialName("items")
    val items: List<Item> = emptyList(),
) {
    @Serializable
    data class Item(
        @SerialName("country_code")
        val countryCode: String? = null,
        @SerialName("available")
        val available: Boolean? = null,
    )
}
