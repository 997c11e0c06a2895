/*
 * A typed event channel for employer suggestion results; all of its behaviour comes from
 * EventPublisher.
 */
package ru.hh.applicant.feature.suggestions.employers.facade

import events.EventPublisher
import toothpick.InjectConstructor
import result.SuggestEmployersSearchResult

@InjectConstructor
class EmployerSuggestResultPublisher : EventPublisher<SuggestEmployersSearchResult>()
