/*
 * Converts between map-library points and shared location points, copying latitude and longitude
 * unchanged in both directions.
 */
package location.optional

import com.yandex.mapkit.geometry.Point
import ru.hh.shared.core.model.location.LocationPoint

fun Point.toLocationPoint(): LocationPoint = LocationPoint(latitude, longitude)

fun LocationPoint.toPoint(): Point = Point(latitude, longitude)
