package ru.hh.shared.feature.suggestions.suggest_university.facade

import events.EventPublisher
import toothpick.InjectConstructor
import university.suggest.UniversitySuggestResult

/**
 * Hands the universities chosen in the university suggest to observeResults.
 */
@InjectConstructor
class UniversitySuggestResultPublisher : EventPublisher<UniversitySuggestResult>()
