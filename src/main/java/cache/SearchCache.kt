package cache

/**
 * The cache of the searches a results screen keeps, one per search context (SearchDataCache).
 */
interface SearchCache
