package cellmodels

/**
 * The kind of cell that shows a category of the professional roles suggest.
 */
interface CategoryItemModel
