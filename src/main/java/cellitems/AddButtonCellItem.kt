package cellitems

import cellitem.CellItem

/**
 * The kind of compound cell a click listener serves: an add button's row.
 */
interface AddButtonCellItem : CellItem
