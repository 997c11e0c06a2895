package ru.hh.shared.core.dictionaries.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A metro line of a city, as the API sends it: its colour and its stations.
 */
@Serializable
data class MetroLineNetwork(
    val id: String,
    val name: String? = null,
    @SerialName("hex_color")
    val hexColor: String? = null,
    val stations: List<MetroStationNetwork> = emptyList(),
)
