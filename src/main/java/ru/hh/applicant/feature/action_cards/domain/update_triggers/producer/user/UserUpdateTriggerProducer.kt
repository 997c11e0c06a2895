/*
 * Maps each user value from the shared dependencies to an action-card update trigger, delivered on
 * the computation scheduler.
 */
package ru.hh.applicant.feature.action_cards.domain.update_triggers.producer.user

import app.actioncards.triggers.ActionCardsUpdateTriggers
import app.applicant2.ActionCardsDeps
import io.reactivex.Observable
import javax.inject.Inject
import ru.hh.applicant.feature.action_cards.domain.update_triggers.UpdateTrigger
import ru.hh.shared.core.rx.SchedulersProvider

class UserUpdateTriggerProducer @Inject constructor(
    private val dependencies: ActionCardsDeps,
    private val schedulersProvider: SchedulersProvider
) : ActionCardsUpdateTriggers {
    /**
     * Without distinctUntilChanged, every user emission, even an unchanged one, yields a fresh
     * trigger.
     */
    override fun observeUpdateTriggers(): Observable<UpdateTrigger> = dependencies
        .observeUser()
        .observeOn(schedulersProvider.computation())
        .map { queries -> queries.toUpdateTrigger() }
}
