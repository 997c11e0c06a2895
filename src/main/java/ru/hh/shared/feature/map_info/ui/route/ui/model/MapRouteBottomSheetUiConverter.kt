/*
 * Builds the adapter list for the route bottom sheet: a title item always comes first, followed by
 * either one empty-state item or one item per route in input order.
 */
package ru.hh.shared.feature.map_info.ui.route.ui.model

import mapinfores.MapRouteStrings
import routecells.MapRouteEmptyItem
import routecells.MapRouteItem
import routecells.MapRouteTitleItem
import ru.hh.shared.core.ui.cells_framework.delegationadapter.AdapterItem
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import ru.hh.shared.feature.map_info.ui.route.domain.model.MapRoute
import toothpick.InjectConstructor

@InjectConstructor
class MapRouteBottomSheetUiConverter(
    private val resources: ResourceSource
) {
    /**
     * The result has items.size + 1 entries, or exactly 2 when the list is empty; for example, 3
     * routes give 4 items.
     */
    fun convert(items: List<MapRoute>): List<AdapterItem> = buildList {
        add(MapRouteTitleItem(resources.getString(MapRouteStrings.title)))
        if (items.isEmpty()) {
            add(MapRouteEmptyItem(resources.getString(MapRouteStrings.emptyRoutes)))
        } else {
            // The safe call keeps a missing time as null instead of turning it into the text
            // "null".
            addAll(items.map { route -> MapRouteItem(point = route.point, time = route.time?.toString(), distance = route.distance) })
        }
    }
}
