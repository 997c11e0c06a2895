package location

/**
 * A point the device's location services gave: latitude and longitude in degrees.
 */
data class Location(
    val latitude: Double,
    val longitude: Double
)
