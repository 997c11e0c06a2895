package ru.hh.applicant.feature.resume.open_create.analytics

import analytics.AnalyticsSender
import toothpick.InjectConstructor

/**
 * Analytics of the open/create resume flow.
 */
@InjectConstructor
class OpenCreateResumeAnalytics {

    /**
     * Reports that resume creation was opened. The bus that calls it knows no screen, so the event
     * carries no hhtm label.
     */
    fun trackOpenCreateResume() {
        AnalyticsSender.send(OPEN_CREATE_RESUME_EVENT, hhtmLabel = "", params = emptyMap())
    }

    private companion object {
        const val OPEN_CREATE_RESUME_EVENT = "open_create_resume"
    }
}
