/*
 * Completes only when more than the deps' minimum interval has passed since UX feedback was last
 * shown, and otherwise errors with QuadeVikException; both values are read at subscription.
 */
package ru.hh.applicant.feature.rate_app_trigger.interactor.triggers

import io.reactivex.Completable
import java.util.Date
import ru.hh.applicant.feature.rate_app_trigger.facade.QuadeVikDeps
import ru.hh.applicant.feature.rate_app_trigger.interactor.exception.QuadeVikException
import toothpick.InjectConstructor

@InjectConstructor
internal class UxFeedbackShownTrigger(private val deps: QuadeVikDeps) {

    fun checkUxFeedbackShown(): Completable =
        Completable.fromCallable {
            val currentTime = Date().time
            val lastCurrentFeedbackTimestamp = deps.getLastUxFeedbackShownTime()

            // Uses the units of Date().time (ms). For example, now 10000 and last shown 4000 gives
            // 6000; with a minimum of 5000 it completes, and with a minimum of 6000 it throws.
            if (currentTime - lastCurrentFeedbackTimestamp > deps.getMinTimeAfterUxFeedback()) {
                return@fromCallable Unit
            }
            throw QuadeVikException()
        }
}
