/*
 * Holds a resume's view, invitation and search-show counts for a period of days, together with a
 * recommendation, as a serializable value.
 */
package ru.hh.applicant.core.model.resume.statistics

import java.io.Serializable

data class ResumeStatistics(
    val periodDays: Int,
    val recommendation: ResumeRecommendation,
    val invitationsCount: Int,
    val invitationsCountNew: Int,
    val searchShowsCount: Int,
    val viewsCount: Int,
    val viewsCountNew: Int
) : Serializable {
    companion object {
        private const val serialVersionUID = 1L

        private val EMPTY = ResumeStatistics(
            periodDays = 0,
            recommendation = ResumeRecommendation.UNKNOWN,
            invitationsCount = 0,
            invitationsCountNew = 0,
            searchShowsCount = 0,
            viewsCount = 0,
            viewsCountNew = 0
        )

        /**
         * Every read returns the same EMPTY instance, with all counts at zero and an UNKNOWN
         * recommendation. The class is immutable, so callers build variants with copy instead.
         */
        val default: ResumeStatistics get() = EMPTY
    }
}
