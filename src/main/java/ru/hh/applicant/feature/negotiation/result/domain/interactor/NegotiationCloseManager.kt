package ru.hh.applicant.feature.negotiation.result.domain.interactor

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import toothpick.InjectConstructor

/**
 * Asks the open result sheet to close: every current subscriber hears each request.
 */
@InjectConstructor
class NegotiationCloseManager {

    private val closeEvents = PublishSubject.create<Unit>()

    fun close() {
        closeEvents.onNext(Unit)
    }

    fun observeCloseEvents(): Observable<Unit> = closeEvents.hide()
}
