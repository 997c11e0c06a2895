package ru.hh.applicant.feature.auth.core.domain.analytics

import analytics.AnalyticsContext
import ru.hh.shared.core.analytics.api.model.hhtm.BaseHhtmContext
import toothpick.InjectConstructor

/**
 * Reports that the user was sent from this app to one of the employer's apps.
 */
@InjectConstructor
class EmployeeAppRedirectAnalytics {

    fun trackRedirect(context: BaseHhtmContext, screenType: String, sourceType: String) {
        AnalyticsContext.send(
            EVENT_NAME,
            context.hhLabel,
            mapOf(SCREEN_TYPE to screenType, SOURCE_TYPE to sourceType),
            withExtra = true,
        )
    }

    private companion object {
        const val EVENT_NAME = "employer_app_redirect"
        const val SCREEN_TYPE = "screenType"
        const val SOURCE_TYPE = "sourceType"
    }
}
