/*
 * Reports, as a single analytics event under the onboarding sign-in screen's label, that the user
 * closed that screen.
 */
package ru.hh.applicant.feature.auth.core.domain.analytics

import analytics.AnalyticsContext
import ru.hh.applicant.core.model.hhtm.HhtmContext
import toothpick.InjectConstructor

/**
 * The onboarding's sign-in screen closed without signing in.
 */
@InjectConstructor
class AuthOnboardingAnalytics {

    fun sendCloseClick() {
        // The event has no parameters, and withExtra is false here, while the other sign-in events
        // shown pass true.
        AnalyticsContext.send(CLOSE_CLICK, HhtmContext.ONBOARDING_AUTH_TYPE.hhLabel, emptyMap(), withExtra = false)
    }

    private companion object {
        const val CLOSE_CLICK = "onboarding_auth_close_click"
    }
}
