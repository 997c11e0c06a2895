package ru.hh.applicant.feature.action_cards.domain.update_triggers.producer.resume

import app.actioncards.triggers.ActionCardsUpdateTriggers
import app.applicant2.ActionCardsDeps
import io.reactivex.Observable
import ru.hh.applicant.core.model.resume.ResumeListItem
import ru.hh.applicant.feature.action_cards.domain.update_triggers.UpdateTrigger
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.InjectConstructor

@InjectConstructor
class ResumeListUpdateTriggerProducer(
    private val dependencies: ActionCardsDeps,
    private val schedulersProvider: SchedulersProvider
) : ActionCardsUpdateTriggers {
    /**
     * A changed list of the user's resumes is a trigger; an equal list again is not (a resume's access, a class compared
     * by reference, by its resume and state: the cards' update reloads the list, which would else trigger them again).
     */
    override fun observeUpdateTriggers(): Observable<UpdateTrigger> = dependencies
        .getResumeList()
        .observeOn(schedulersProvider.computation())
        .distinctUntilChanged { old, new -> old.map(::content) == new.map(::content) }
        .map { UpdateTrigger.ResumeList }

    private fun content(item: ResumeListItem) =
        item.copy(resume = item.resume.copy(access = null)) to item.resume.access?.let { it.resumeId to it.accessState }
}
