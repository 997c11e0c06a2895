/*
 * Exposes the main_search_hint string resource id to the main search code.
 */
package ru.hh.applicant.feature.search.main_search

import ru.hh.android.R

object MainSearchStrings {
    val searchHint: Int = R.string.main_search_hint
}
