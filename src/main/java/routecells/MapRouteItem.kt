package routecells

import ru.hh.shared.core.ui.cells_framework.delegationadapter.AdapterItem

/**
 * One route's row: where it starts, its time when known, and its distance.
 */
data class MapRouteItem(
    val point: String,
    val time: String?,
    val distance: String,
) : AdapterItem
