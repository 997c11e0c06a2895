package location

/**
 * Coordinates in degrees, null where no location was found, and the name of the region they lie
 * in, blank where it is unknown.
 */
data class LocationData(
    val latitude: Double?,
    val longitude: Double?,
    val regionName: String
)
