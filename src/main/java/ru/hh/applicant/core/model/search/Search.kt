/*
 * Bundles a search state, mode, context, info and a magic flag into one serializable value. The
 * companion derives new searches from a single shared default with empty state and ADVANCED mode.
 */
package ru.hh.applicant.core.model.search

import app.search.ext.withId
import java.io.Serializable

data class Search @JvmOverloads constructor(
    val state: SearchState,
    val mode: SearchMode,
    val context: SearchContextType = SearchContextType.LIST,
    val info: SearchInfo = SearchInfo.default,
    val forceEnableMagic: Boolean = false
) : Serializable {

    /**
     * Computed once at construction, so it is true only when itemNewCount is 1 or more. copy
     * creates a new instance, so the value is computed again there.
     */
    val hasNewItems = info.itemNewCount > 0

    companion object {
        private const val serialVersionUID = 1L
        private val DEFAULT = Search(state = SearchState.empty, mode = SearchMode.ADVANCED)

        /**
         * Only the state is replaced; the context, info and flag keep their default values.
         */
        fun withState(searchState: SearchState) = default.copy(state = searchState)

        val default: Search get() = DEFAULT

        fun withId(id: String): Search = default.withId(id)
    }
}
