package ru.hh.applicant.feature.action_cards.domain.update_triggers.producer.autosearch

import app.actioncards.triggers.ActionCardsUpdateTriggers
import app.applicant2.ActionCardsDeps
import io.reactivex.Observable
import ru.hh.applicant.feature.action_cards.domain.update_triggers.UpdateTrigger
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.InjectConstructor

@InjectConstructor
class AutosearchListUpdateTriggerProducer(
    private val dependencies: ActionCardsDeps,
    private val schedulersProvider: SchedulersProvider
) : ActionCardsUpdateTriggers {
    /**
     * A changed list of autosearches (or of their new vacancies) is a trigger; an equal one again is not.
     */
    override fun observeUpdateTriggers(): Observable<UpdateTrigger> = dependencies
        .getEvents()
        .observeOn(schedulersProvider.computation())
        .distinctUntilChanged()
        .map { UpdateTrigger.AutosearchList }
}
