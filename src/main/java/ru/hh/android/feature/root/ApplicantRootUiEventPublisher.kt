package ru.hh.android.feature.root

import events.EventPublisher

/**
 * The messages that features ask the root screen to show; one per app.
 */
class ApplicantRootUiEventPublisher : EventPublisher<ApplicantRootUiEvent>() {

    fun observeEvents() = asObservable()
}
