/*
 * Turns the dependencies' response-created flags into ResponseCreated triggers on the computation
 * scheduler, passing true values only.
 */
package ru.hh.applicant.feature.action_cards.domain.update_triggers.producer.response

import app.actioncards.triggers.ActionCardsUpdateTriggers
import app.applicant2.ActionCardsDeps
import io.reactivex.Observable
import ru.hh.applicant.feature.action_cards.domain.update_triggers.UpdateTrigger
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.InjectConstructor

/**
 * With no distinctUntilChanged here, each true value gives its own trigger and reload, two in a
 * row included; false values give none.
 */
@InjectConstructor
class ResponseCreateUpdateTriggerProducer(
    private val dependencies: ActionCardsDeps,
    private val schedulersProvider: SchedulersProvider
) : ActionCardsUpdateTriggers {
    /**
     * Each response the user sends is a trigger.
     */
    override fun observeUpdateTriggers(): Observable<UpdateTrigger> = dependencies
        .observeResponseCreated()
        .observeOn(schedulersProvider.computation())
        .filter { isCreated -> isCreated }
        .map { UpdateTrigger.ResponseCreated }
}
