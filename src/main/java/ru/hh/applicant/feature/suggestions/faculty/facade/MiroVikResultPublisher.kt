package ru.hh.applicant.feature.suggestions.faculty.facade

import events.EventPublisher
import faculty.FacultyResult
import toothpick.InjectConstructor

/**
 * Hands the faculty chosen in the faculty suggest on to whoever observes the suggest's results.
 */
@InjectConstructor
class MiroVikResultPublisher : EventPublisher<FacultyResult>()
