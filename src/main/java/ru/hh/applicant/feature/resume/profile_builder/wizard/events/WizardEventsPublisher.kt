package ru.hh.applicant.feature.resume.profile_builder.wizard.events

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import wizardevents.WizardEvent

/**
 * The resume wizard's bus: its steps emit what happened, the wizard observes it.
 */
class WizardEventsPublisher {

    private val events = PublishSubject.create<WizardEvent>().toSerialized()

    fun emit(event: WizardEvent) {
        events.onNext(event)
    }

    fun observe(): Observable<WizardEvent> = events.hide()
}
