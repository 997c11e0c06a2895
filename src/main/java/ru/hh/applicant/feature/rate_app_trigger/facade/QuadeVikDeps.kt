package ru.hh.applicant.feature.rate_app_trigger.facade

import io.reactivex.Observable
import ru.hh.shared.core.model.rate_app.RateAppEvent

/**
 * What the rate-app triggers ask of the app: the rate dialog's events and when a UX survey was
 * last shown, with the pause that must follow it.
 */
interface QuadeVikDeps {
    fun observeRateAppEvents(): Observable<RateAppEvent>

    fun getLastUxFeedbackShownTime(): Long

    fun getMinTimeAfterUxFeedback(): Long
}
