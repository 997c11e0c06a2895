package routecells

import ru.hh.shared.core.ui.cells_framework.delegationadapter.AdapterItem

/**
 * The row the routes sheet shows in place of routes when it has none.
 */
data class MapRouteEmptyItem(val text: String) : AdapterItem
