/*
 * Holds image URLs decoded with kotlinx.serialization, one optional URL for each pixel-density key
 * from "1x" to "4x". A key missing from the JSON leaves its property null.
 */
package ru.hh.applicant.core.network_model.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RemoteImageNetwork(
    @SerialName("1x") val mdpiUrl: String? = null,
    @SerialName("1.5x") val hdpiUrl: String? = null,
    @SerialName("2x") val xhdpiUrl: String? = null,
    @SerialName("3x") val xxhdpiUrl: String? = null,
    @SerialName("4x") val xxxhdpiUrl: String? = null,
)
