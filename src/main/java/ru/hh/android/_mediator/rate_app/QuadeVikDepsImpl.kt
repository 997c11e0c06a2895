package ru.hh.android._mediator.rate_app

import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import ru.hh.applicant.feature.rate_app_trigger.facade.QuadeVikDeps
import ru.hh.shared.core.model.rate_app.RateAppEvent
import ru.hh.shared.feature.dialog.rate_app.facade.RateAppFacade
import toothpick.InjectConstructor

/**
 * Hands the rate dialog's events to the rate-app triggers. The app shows no UX survey, so none
 * was ever shown; the pause after one is a month.
 */
@InjectConstructor
class QuadeVikDepsImpl : QuadeVikDeps {

    override fun observeRateAppEvents(): Observable<RateAppEvent> = RateAppFacade().api().observeRateAppEvents()

    override fun getLastUxFeedbackShownTime(): Long = 0L

    override fun getMinTimeAfterUxFeedback(): Long = TimeUnit.DAYS.toMillis(MIN_DAYS_AFTER_UX_FEEDBACK)

    private companion object {
        const val MIN_DAYS_AFTER_UX_FEEDBACK = 30L
    }
}
