package cellitem

/**
 * An item nested in a cell (see [ru.hh.shared.core.ui.cells_framework.delegationadapter.AdapterItem.items]).
 */
interface CellItem
