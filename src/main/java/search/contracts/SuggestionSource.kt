/*
 * Returns suggestion strings as a plain synchronous list.
 */
package search.contracts

interface SuggestionSource {
    fun getSuggestions(): List<String>
}
