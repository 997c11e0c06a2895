package shimmer

/**
 * Marks a cell that stands in for content that is still loading.
 */
interface Shimmer
