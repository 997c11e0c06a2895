/*
 * Serializable shapes of an address and its metro stations as the API sends them.
 */
package ru.hh.shared.core.network.model.address

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a JSON object missing any key still decodes.
 */
@Serializable
data class AddressNetwork(
    val raw: String? = null,
    val city: String? = null,
    val street: String? = null,
    val building: String? = null,
    val description: String? = null,
    val lat: Double? = null,
    val lng: Double? = null,
    @SerialName("metro_stations")
    val metroStations: List<MetroStationNetwork>? = null,
)

/**
 * AddressConverter drops a station whose stationName is null.
 */
@Serializable
data class MetroStationNetwork(
    @SerialName("station_name")
    val stationName: String? = null,
    @SerialName("line_color")
    val lineColor: String? = null,
    @SerialName("line_id")
    val lineId: String? = null,
)
