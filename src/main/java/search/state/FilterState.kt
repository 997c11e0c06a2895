package search.state

import io.reactivex.Observable

/**
 * Read-only filter state; getQuery gives the current query and observeQuery supplies it as a
 * stream.
 */
interface FilterState {
    /**
     * Is content visible at all.
     */
    fun isVisible(): Boolean

    /**
     * Are any filter options selected.
     */
    fun isSelected(): Boolean

    /**
     * Is filter state enabled.
     */
    fun isEnabled(): Boolean

    /**
     * Is filter expanded.
     */
    fun isExpanded(): Boolean

    /**
     * Observe current query value of filter
     */
    fun observeQuery(): Observable<String>

    /**
     * @return current query value of filter
     */
    fun getQuery(): String
}
