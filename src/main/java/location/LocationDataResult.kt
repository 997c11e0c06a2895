package location

/**
 * A location with the region it lies in, as the screens that pick an area from the device's
 * location take it.
 */
data class LocationDataResult(
    val location: LocationData
)
