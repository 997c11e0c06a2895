/*
 * Turns the auth state stream of the feature's dependencies into Auth triggers, switched to the
 * computation scheduler.
 */
package ru.hh.applicant.feature.action_cards.domain.update_triggers.producer.auth

import app.actioncards.triggers.ActionCardsUpdateTriggers
import app.applicant2.ActionCardsDeps
import io.reactivex.Observable
import ru.hh.applicant.feature.action_cards.domain.update_triggers.UpdateTrigger
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.InjectConstructor

/**
 * distinctUntilChanged passes the first state it sees, so the first auth state received also
 * yields a trigger.
 */
@InjectConstructor
class AuthUpdateTriggerProducer(
    private val dependencies: ActionCardsDeps,
    private val schedulersProvider: SchedulersProvider
) : ActionCardsUpdateTriggers {
    /**
     * Signing in or out is a trigger; the same auth state again is not.
     */
    override fun observeUpdateTriggers(): Observable<UpdateTrigger> = dependencies
        .observeAuthState()
        .observeOn(schedulersProvider.computation())
        .distinctUntilChanged()
        .map { UpdateTrigger.Auth }
}
