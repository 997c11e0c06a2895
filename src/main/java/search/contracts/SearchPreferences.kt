/*
 * Reads synchronously whether search is enabled and the search text, which may be null.
 */
package search.contracts

interface SearchPreferences {
    fun isSearchEnabled(): Boolean
    fun getSearchText(): String?
}
