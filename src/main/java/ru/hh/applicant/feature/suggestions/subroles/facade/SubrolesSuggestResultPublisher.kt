package ru.hh.applicant.feature.suggestions.subroles.facade

import events.EventPublisher
import subrolessuggest.SubrolesSuggestResult
import toothpick.InjectConstructor

/**
 * Carries the subroles applied on the subroles suggest's sheets to SubrolesSuggestApi's observers.
 */
@InjectConstructor
class SubrolesSuggestResultPublisher : EventPublisher<SubrolesSuggestResult>()
