package ru.hh.applicant.feature.auth.core.domain.analytics

import analytics.AnalyticsContext
import ru.hh.applicant.core.model.hhtm.HhtmContext
import toothpick.InjectConstructor

/**
 * Which kind of user the sign-in goes on as: a new one who registers.
 */
@InjectConstructor
class AuthUserTypeAnalytics {

    fun sendRegistrationClick() {
        AnalyticsContext.send(REGISTRATION_CLICK, HhtmContext.ONBOARDING_AUTH_TYPE.hhLabel, emptyMap(), withExtra = true)
    }

    private companion object {
        const val REGISTRATION_CLICK = "registration_click"
    }
}
