package cellmodels

/**
 * The kind of cell that shows a professional role that can be picked.
 */
interface RoleCheckCellModel
