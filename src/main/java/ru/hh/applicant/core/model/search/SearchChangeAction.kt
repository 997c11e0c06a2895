/*
 * Describes a requested change to a search as a closed set of cases, each carrying a request code
 * alongside the new values, so that an exhaustive when can handle every kind of change.
 */
package ru.hh.applicant.core.model.search

sealed class SearchChangeAction(open val requestCode: String) {
    data class ChangeSearch(
        override val requestCode: String,
        val search: Search
    ) : SearchChangeAction(requestCode)

    data class ChangePosition(
        override val requestCode: String,
        val position: String
    ) : SearchChangeAction(requestCode)

    data class ChangePositionAndSearchField(
        override val requestCode: String,
        val position: String,
        val searchField: String
    ) : SearchChangeAction(requestCode)

    data class ChangeRegionId(
        override val requestCode: String,
        val regionId: String
    ) : SearchChangeAction(requestCode)
}
