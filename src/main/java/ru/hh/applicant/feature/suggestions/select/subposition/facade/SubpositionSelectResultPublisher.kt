/*
 * Typed event publisher for selection results, whose stream the API filters by request code.
 */
package ru.hh.applicant.feature.suggestions.select.subposition.facade

import events.EventPublisher

import result.SelectResult

import toothpick.InjectConstructor

@InjectConstructor
class SubpositionSelectResultPublisher : EventPublisher<SelectResult>()
