/*
 * Sends the employer account merge offer's click events to the app's analytics, each tagged with
 * the authorization context's label and the offer's screen name; each track method sends exactly
 * one event.
 */
package ru.hh.applicant.feature.auth.reg_by_code.analytics

import analytics.AnalyticsContext
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.shared.core.analytics.api.model.ScreenAnalytics
import ru.hh.shared.core.analytics.api.model.hhtm.BaseHhtmContext
import toothpick.InjectConstructor

/**
 * The employer account merge offer's screen shown and its clicks, sent from the sign-in's screen.
 */
@InjectConstructor
class EmployerAccountMergeAnalytics : ScreenAnalytics(HhtmContext.AUTHORIZATION) {

    /**
     * The same context the class hands to ScreenAnalytics, so screen events and click events carry
     * one label.
     */
    fun getAccountSource(): BaseHhtmContext = HhtmContext.AUTHORIZATION

    fun trackCloseClick() = send(CLOSE_CLICK)

    fun trackCancelClick() = send(CANCEL_CLICK)

    fun trackEmployerAppClick() = send(EMPLOYER_APP_CLICK)

    fun trackRegisterClick() = send(REGISTER_CLICK)

    /**
     * Every click goes through here: the event name, the authorization context's hhLabel and a
     * one-entry map with screen set to employer_account_merge.
     */
    private fun send(event: String) {
        AnalyticsContext.send(event, getAccountSource().hhLabel, mapOf(SCREEN to SCREEN_NAME), withExtra = true)
    }

    private companion object {
        const val SCREEN = "screen"
        const val SCREEN_NAME = "employer_account_merge"
        const val CLOSE_CLICK = "employer_account_merge_close_click"
        const val CANCEL_CLICK = "employer_account_merge_cancel_click"
        const val EMPLOYER_APP_CLICK = "employer_account_merge_employer_app_click"
        const val REGISTER_CLICK = "employer_account_merge_register_click"
    }
}
