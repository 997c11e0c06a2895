/*
 * Injectable event publisher that carries MetroResult values for metro station selection.
 */
package ru.hh.shared.feature.suggestions.metro.domain

import metroresult.MetroResult
import events.EventPublisher
import toothpick.InjectConstructor

@InjectConstructor
class MetroStationPublisher : EventPublisher<MetroResult>()
