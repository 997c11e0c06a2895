package ru.hh.applicant.feature.suggestions.speciality.facade

import events.EventPublisher
import speciality.SpecialityResult
import toothpick.InjectConstructor

/**
 * Hands the speciality chosen in the speciality suggest on to whoever observes the suggest's results.
 */
@InjectConstructor
class SpecialitySuggestResultPublisher : EventPublisher<SpecialityResult>()
