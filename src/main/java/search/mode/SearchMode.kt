/*
 * Returns true for every search mode except autosearch.
 */
package search.mode

import ru.hh.applicant.core.model.search.SearchMode

fun isNotAutosearch(searchMode: SearchMode): Boolean = searchMode != SearchMode.AUTOSEARCH
