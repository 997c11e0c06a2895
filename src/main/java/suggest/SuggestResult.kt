package suggest

/**
 * A value picked in one of the suggest screens.
 */
interface SuggestResult
