package routecells

import ru.hh.shared.core.ui.cells_framework.delegationadapter.AdapterItem

/**
 * The routes sheet's title row.
 */
data class MapRouteTitleItem(val title: String) : AdapterItem
