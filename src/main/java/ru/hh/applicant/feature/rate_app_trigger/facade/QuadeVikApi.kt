package ru.hh.applicant.feature.rate_app_trigger.facade

import io.reactivex.Completable
import java.util.concurrent.TimeUnit
import ru.hh.applicant.feature.rate_app_trigger.interactor.QuadeVikInteractor
import toothpick.InjectConstructor

/**
 * The checks that must all complete before the app asks the user to rate it.
 */
@InjectConstructor
class QuadeVikApi internal constructor(
    private val interactor: QuadeVikInteractor,
) {
    fun triggers(): List<Completable> = interactor.getTriggerCompletables()

    /**
     * When the rate-app prompt was last shown (its invitations count from then), 0 if never.
     */
    fun getLastShownTime(): Long = interactor.getLastInvitationTimestamp()

    /**
     * The pause after the rate-app prompt before another survey may be shown.
     */
    fun getDelay(): Long = TimeUnit.DAYS.toMillis(DELAY_DAYS)

    private companion object {
        const val DELAY_DAYS = 30L
    }
}
