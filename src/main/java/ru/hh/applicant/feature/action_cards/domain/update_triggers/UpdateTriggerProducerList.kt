package ru.hh.applicant.feature.action_cards.domain.update_triggers

import app.actioncards.triggers.ActionCardsUpdateTriggers
import io.reactivex.Observable

/**
 * All the producers of update triggers as one: their triggers merged, as each comes.
 */
class UpdateTriggerProducerList(
    private val producers: List<ActionCardsUpdateTriggers>,
) : ActionCardsUpdateTriggers {

    override fun observeUpdateTriggers(): Observable<UpdateTrigger> =
        Observable.merge(producers.map { producer -> producer.observeUpdateTriggers() })
}
