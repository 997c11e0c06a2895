package cellitems

import cellitem.CellItem

/**
 * The kind of compound cell a click listener serves: a row of a title over its subtitle and description.
 */
interface HeaderSubtitleDescriptionCellItem : CellItem
