package ru.hh.applicant.feature.rate_app_trigger.facade

import io.reactivex.Completable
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
}
