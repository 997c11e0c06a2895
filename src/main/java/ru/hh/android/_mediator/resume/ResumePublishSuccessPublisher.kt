package ru.hh.android._mediator.resume

import events.EventPublisher
import javax.inject.Singleton
import ru.hh.applicant.core.model.resume.ResumePublicationEvent
import toothpick.InjectConstructor

/**
 * Published resumes: the resume editor publishes each one, and the home, which shows the success
 * dialog, observes them. One instance in the app scope, so both ends meet.
 */
@Singleton
@InjectConstructor
class ResumePublishSuccessPublisher : EventPublisher<ResumePublicationEvent>() {

    fun observePublications() = asObservable()
}
