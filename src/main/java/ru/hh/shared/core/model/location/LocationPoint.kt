package ru.hh.shared.core.model.location

import kotlinx.serialization.Serializable

/**
 * A point on the map, in degrees.
 */
@Serializable
data class LocationPoint(
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
) : java.io.Serializable {
    companion object {
        private const val serialVersionUID = 1L

        /** The point at 0, 0 that stands for "no location". */
        fun empty(): LocationPoint = LocationPoint()

        /** The point at [latitude], [longitude]; null when either is unknown. */
        fun create(latitude: Double?, longitude: Double?): LocationPoint? =
            if (latitude != null && longitude != null) LocationPoint(latitude, longitude) else null
    }
}
