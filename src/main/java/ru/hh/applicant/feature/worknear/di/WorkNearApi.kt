package ru.hh.applicant.feature.worknear.di

import java.util.Locale
import ru.hh.shared.core.model.location.LocationRegion
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.InjectConstructor
import worknearres.WorkNearStrings

/**
 * What the other screens ask of the search on the map: the name under which a map area searched in
 * is shown.
 */
@InjectConstructor
class WorkNearApi(
    private val resourceSource: ResourceSource,
) {

    /**
     * The map area's name, short or full; with [withCoordinates], followed by the area's corners.
     */
    fun formatRegionName(region: LocationRegion, isShort: Boolean, withCoordinates: Boolean): String {
        val name = resourceSource.getString(if (isShort) WorkNearStrings.mapAreaShort else WorkNearStrings.mapArea)
        if (!withCoordinates) return name
        return String.format(
            Locale.US,
            "%s (%.4f, %.4f – %.4f, %.4f)",
            name,
            region.topLeftLat,
            region.topLeftLng,
            region.bottomRightLat,
            region.bottomRightLng,
        )
    }
}
