/*
 * Turns each new list of search results from the shared dependencies into an action-card update
 * trigger, moving delivery onto the computation scheduler first so that comparison and mapping run
 * there rather than on the emitting thread.
 */
package ru.hh.applicant.feature.action_cards.domain.update_triggers.producer.search

import app.actioncards.triggers.ActionCardsUpdateTriggers
import app.applicant2.ActionCardsDeps
import io.reactivex.Observable
import ru.hh.applicant.feature.action_cards.domain.update_triggers.UpdateTrigger
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.InjectConstructor

@InjectConstructor
class LastSearchUpdateTriggerProducer(
    private val dependencies: ActionCardsDeps,
    private val schedulersProvider: SchedulersProvider
) : ActionCardsUpdateTriggers {
    override fun observeUpdateTriggers(): Observable<UpdateTrigger> = dependencies
        .getSearchResults()
        .observeOn(schedulersProvider.computation())
        .distinctUntilChanged()
        .map { searches -> searches.toUpdateTrigger() }
}
