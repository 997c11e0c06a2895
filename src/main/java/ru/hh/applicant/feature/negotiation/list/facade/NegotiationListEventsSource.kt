package ru.hh.applicant.feature.negotiation.list.facade

import events.EventPublisher
import javax.inject.Singleton
import toothpick.InjectConstructor

/**
 * The one source of [NegotiationListEvent]s in the app: the api emits, the list observes.
 */
@Singleton
@InjectConstructor
class NegotiationListEventsSource : EventPublisher<NegotiationListEvent>()
