package builder

import suggest.SuggestResult

/**
 * A value picked from a plain list, such as a year, by its number.
 */
data class SimpleSuggestResult(val id: Int) : SuggestResult
