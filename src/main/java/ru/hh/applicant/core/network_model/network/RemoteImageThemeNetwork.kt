/*
 * Decodes the same five density URL keys as RemoteImageNetwork, plus optional "light" and "dark"
 * objects, each parsed as a RemoteImageNetwork.
 */
package ru.hh.applicant.core.network_model.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a payload with only theme variants or only flat URLs still
 * decodes.
 */
@Serializable
data class RemoteImageThemeNetwork(
    @SerialName("1x") val mdpiUrl: String? = null,
    @SerialName("1.5x") val hdpiUrl: String? = null,
    @SerialName("2x") val xhdpiUrl: String? = null,
    @SerialName("3x") val xxhdpiUrl: String? = null,
    @SerialName("4x") val xxxhdpiUrl: String? = null,
    @SerialName("light") val light: RemoteImageNetwork? = null,
    @SerialName("dark") val dark: RemoteImageNetwork? = null,
)
