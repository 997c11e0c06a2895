/*
 * Injectable event publisher that carries MetroLineResult values between components.
 */
package ru.hh.shared.feature.suggestions.metro.domain

import metroresult.MetroLineResult
import events.EventPublisher
import toothpick.InjectConstructor

@InjectConstructor
class MetroLinePublisher : EventPublisher<MetroLineResult>()
