/*
 * Maps every country change reported by the shared dependencies to an action-card update trigger,
 * delivered on the computation scheduler.
 */
package ru.hh.applicant.feature.action_cards.domain.update_triggers.producer.user

import app.actioncards.triggers.ActionCardsUpdateTriggers
import app.applicant2.ActionCardsDeps
import io.reactivex.Observable
import javax.inject.Inject
import ru.hh.applicant.feature.action_cards.domain.update_triggers.UpdateTrigger
import ru.hh.shared.core.rx.SchedulersProvider

class CountryChangedTriggerProducer @Inject constructor(
    private val dependencies: ActionCardsDeps,
    private val schedulersProvider: SchedulersProvider
) : ActionCardsUpdateTriggers {
    /**
     * Each emission becomes one trigger with no filtering, so repeated country values are each
     * passed on.
     */
    override fun observeUpdateTriggers(): Observable<UpdateTrigger> = dependencies
        .observeCountryChanged()
        .observeOn(schedulersProvider.computation())
        .map { country -> country.toUpdateTrigger() }
}
