package ru.hh.shared.core.model.location

import kotlinx.serialization.Serializable

/**
 * A rectangle on the map, by its top left and bottom right corners, in degrees.
 */
@Serializable
data class LocationRegion(
    val topLeftLat: Double,
    val topLeftLng: Double,
    val bottomRightLat: Double,
    val bottomRightLng: Double,
) : java.io.Serializable {
    companion object {
        private const val serialVersionUID = 1L
    }
}
