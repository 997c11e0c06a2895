/*
 * Declares a single-method contract that supplies UpdateTrigger events as an RxJava Observable
 * stream.
 */
package app.actioncards.triggers

import io.reactivex.Observable
import ru.hh.applicant.feature.action_cards.domain.update_triggers.UpdateTrigger

interface ActionCardsUpdateTriggers {
    fun observeUpdateTriggers(): Observable<UpdateTrigger>
}
