/*
 * Serializable shapes of an employer and its logo addresses as the API sends them. Every field is
 * optional and defaults to null, so a key missing from the JSON still decodes.
 */
package ru.hh.shared.core.network.model.vacancy

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SmallEmployerNetwork(
    val id: String? = null,
    val name: String? = null,
    @SerialName("logo_urls")
    val logoUrls: LogoUrlsNetwork? = null,
    val trusted: Boolean? = null,
    val blacklisted: Boolean? = null,
    @SerialName("accredited_it_employer")
    val accreditedItEmployer: Boolean? = null,
)

/**
 * Logo sizes arrive under the keys 240 and 90, which become medium and small.
 */
@Serializable
data class LogoUrlsNetwork(
    val original: String? = null,
    @SerialName("240")
    val medium: String? = null,
    @SerialName("90")
    val small: String? = null,
)
