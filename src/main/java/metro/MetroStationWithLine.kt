/*
 * Flattens one station with its line's id, name, colour, and the station's coordinates.
 */
package metro

data class MetroStationWithLine(
    val lineId: String,
    val lineName: String,
    val lineHexColor: String,
    val stationId: String,
    val stationName: String,
    val stationLat: Double,
    val stationLng: Double,
)
