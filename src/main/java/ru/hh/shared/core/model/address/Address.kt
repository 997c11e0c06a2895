package ru.hh.shared.core.model.address

import kotlinx.serialization.Serializable

/**
 * An address: as the user or employer typed it (raw), as the service formatted it (fullAddress),
 * its coordinates when known, and the metro stations nearby.
 */
@Serializable
data class Address(
    val raw: String? = null,
    val fullAddress: String? = null,
    val description: String? = null,
    val lat: Double? = null,
    val lng: Double? = null,
    val metroStationsList: List<Metro> = emptyList(),
) : java.io.Serializable {
    companion object {
        private const val serialVersionUID = 1L
    }
}
