package ru.hh.applicant.feature.action_cards.domain.update_triggers.producer.foreground

import app.actioncards.triggers.ActionCardsUpdateTriggers
import app.applicant2.ActionCardsDeps
import io.reactivex.Observable
import ru.hh.applicant.feature.action_cards.domain.update_triggers.UpdateTrigger
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.InjectConstructor

@InjectConstructor
class ForegroundUpdateTriggerProducer(
    private val dependencies: ActionCardsDeps,
    private val schedulersProvider: SchedulersProvider
) : ActionCardsUpdateTriggers {
    /**
     * The user coming back to a root page is a trigger (the repository passes root pages only).
     */
    override fun observeUpdateTriggers(): Observable<UpdateTrigger> = dependencies
        .observeRootUiState()
        .observeOn(schedulersProvider.computation())
        .map { UpdateTrigger.Foreground }
}
