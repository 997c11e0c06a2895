package ru.hh.applicant.feature.action_cards.domain.update_triggers.producer.resume

import app.actioncards.triggers.ActionCardsUpdateTriggers
import app.applicant2.ApplicantProfileRepository
import io.reactivex.Observable
import ru.hh.applicant.feature.action_cards.domain.update_triggers.UpdateTrigger
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.InjectConstructor

@InjectConstructor
class ResumeListUpdateTriggerProducer(
    private val dependencies: ApplicantProfileRepository,
    private val schedulersProvider: SchedulersProvider
) : ActionCardsUpdateTriggers {
    /**
     * A changed list of the user's resumes is a trigger; an equal list again is not.
     */
    override fun observeUpdateTriggers(): Observable<UpdateTrigger> = dependencies
        .getResumeList()
        .observeOn(schedulersProvider.computation())
        .distinctUntilChanged()
        .map { UpdateTrigger.ResumeList }
}
