/*
 * Renders a LocationRegion as a display string for search.
 */
package app.search.filter

import ru.hh.shared.core.model.location.LocationRegion

interface SearchLocationFormatter {

    fun formatRegion(geoBound: LocationRegion): String
}
