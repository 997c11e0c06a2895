package ru.hh.applicant.feature.auth.core.domain.analytics

import analytics.AnalyticsContext
import ru.hh.shared.core.analytics.api.model.hhtm.BaseHhtmContext
import toothpick.InjectConstructor

/**
 * The sign-in type screens' clicks: a way to sign in picked, or the employers' app asked for.
 */
@InjectConstructor
class AuthAnalytics {

    fun onAuthTypeClicked(authType: String, context: BaseHhtmContext) {
        AnalyticsContext.send(AUTH_TYPE_CLICK, context.hhLabel, mapOf(AUTH_TYPE to authType.lowercase()), withExtra = true)
    }

    fun onFindEmployersClicked(context: BaseHhtmContext) {
        AnalyticsContext.send(FIND_EMPLOYERS_CLICK, context.hhLabel, emptyMap(), withExtra = true)
    }

    private companion object {
        const val AUTH_TYPE_CLICK = "auth_type_click"
        const val FIND_EMPLOYERS_CLICK = "find_employers_click"
        const val AUTH_TYPE = "authType"
    }
}
