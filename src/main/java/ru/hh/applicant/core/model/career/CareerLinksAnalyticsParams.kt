package ru.hh.applicant.core.model.career

import ru.hh.shared.core.analytics.api.model.hhtm.BaseHhtmContext

/**
 * What the career banner events report: the screen it is on, the resume and career it is for, and
 * which of the career links it leads to.
 */
data class CareerLinksAnalyticsParams(
    val source: BaseHhtmContext,
    val resumeHash: String,
    val careerName: String,
    val destination: Destination,
) {
    enum class Destination(val analyticsName: String) {
        CALC("calc"),
        ANALYTICS("analytics"),
        CAREER_TRACK("career_track"),
        COURSES("courses"),
    }
}
