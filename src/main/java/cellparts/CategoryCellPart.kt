package cellparts

/**
 * The part of the cells a click listener takes clicks from: a category's row.
 */
interface CategoryCellPart
