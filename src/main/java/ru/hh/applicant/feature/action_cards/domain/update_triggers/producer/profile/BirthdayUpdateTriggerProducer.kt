package ru.hh.applicant.feature.action_cards.domain.update_triggers.producer.profile

import app.actioncards.triggers.ActionCardsUpdateTriggers
import app.applicant2.ActionCardsDeps
import io.reactivex.Observable
import ru.hh.applicant.feature.action_cards.domain.update_triggers.UpdateTrigger
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.InjectConstructor

@InjectConstructor
class BirthdayUpdateTriggerProducer(
    private val dependencies: ActionCardsDeps,
    private val schedulersProvider: SchedulersProvider
) : ActionCardsUpdateTriggers {
    /**
     * A change of the birth date in the profile is a trigger (the repository skips the date present at start).
     */
    override fun observeUpdateTriggers(): Observable<UpdateTrigger> = dependencies
        .observeProfileBirthdayChanged()
        .observeOn(schedulersProvider.computation())
        .map { UpdateTrigger.Birthday }
}
