package ru.hh.android.feature.root

import events.EventPublisher
import toothpick.InjectConstructor

/**
 * The messages that features ask the root screen to show; one per app.
 */
@InjectConstructor
class ApplicantRootUiEventPublisher : EventPublisher<ApplicantRootUiEvent>() {

    fun observeEvents() = asObservable()
}
