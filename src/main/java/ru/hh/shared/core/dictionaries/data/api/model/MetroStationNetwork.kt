package ru.hh.shared.core.dictionaries.data.api.model

import kotlinx.serialization.Serializable

/**
 * A metro station of a line, as the API sends it: its id, name and, where known, its place.
 */
@Serializable
data class MetroStationNetwork(
    val id: String,
    val name: String? = null,
    val lat: Double? = null,
    val lng: Double? = null,
)
