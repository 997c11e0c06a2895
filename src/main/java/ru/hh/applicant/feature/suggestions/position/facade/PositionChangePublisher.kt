/*
 * Injectable event publisher whose stream carries PositionSuggestResult values to observers.
 */
package ru.hh.applicant.feature.suggestions.position.facade

import events.EventPublisher
import toothpick.InjectConstructor

@InjectConstructor
class PositionChangePublisher : EventPublisher<PositionSuggestResult>()
