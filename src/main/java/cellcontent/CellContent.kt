package cellcontent

/**
 * What an old design system compound cell shows besides its layout; a cell without parts of its own
 * (a fixed header) takes it empty.
 */
class CellContent
