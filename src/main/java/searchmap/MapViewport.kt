/*
 * Closed set of ways to place the map: around a SearchMapCenter, or inside the bounding box of a
 * LocationRegion.
 */
package searchmap

import ru.hh.applicant.core.model.search.SearchMapCenter
import ru.hh.shared.core.model.location.LocationRegion

public sealed class MapViewport {
    public data class PointWithZoom(public val mapCenter: SearchMapCenter) : MapViewport()
    public data class BoundingBox(public val region: LocationRegion) : MapViewport()
}
