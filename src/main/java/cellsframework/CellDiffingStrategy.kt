package cellsframework

import ru.hh.shared.core.ui.cells_framework.delegationadapter.AdapterItem

/**
 * How a cell compares itself with the item that takes its place when a list is updated: whether
 * it is the same item, whether its content is unchanged, and what changed.
 */
interface CellDiffingStrategy {

    fun areItemsTheSame(newItem: AdapterItem): Boolean

    fun areContentsTheSame(newItem: AdapterItem): Boolean

    fun getChangePayload(newItem: AdapterItem): Any? = null
}
