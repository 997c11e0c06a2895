package cellparams

/**
 * How an old design system compound cell lays its content out; a fixed cell takes the layout's own.
 */
class CellParams
