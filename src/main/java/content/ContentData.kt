package content

/**
 * The data a cell shows; each cell type has its own kind.
 */
interface ContentData
