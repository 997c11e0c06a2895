/*
 * Holds display strings that summarize a search's filters and tells whether any filter beyond the
 * region is set.
 */
package ru.hh.applicant.core.model.search

/**
 * regionNames and isSpecialSearch do not affect isFiltered: all-blank names with
 * isTooManyAttributes false yield false.
 */
data class SearchExtendedInfo(
    val regionNames: String,
    val employmentNames: String,
    val scheduleNames: String,
    private val positionHuman: String,
    val isTooManyAttributes: Boolean,
    private val radius: Float,
    val searchFieldsName: String,
    val profRolesName: String,
    val isSpecialSearch: Boolean,
) {

    /**
     * Filters beyond the region (which every search has) are set.
     */
    fun isFiltered(): Boolean = isTooManyAttributes ||
        listOf(employmentNames, scheduleNames, searchFieldsName, profRolesName).any { it.isNotBlank() }
}
