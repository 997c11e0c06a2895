package ru.hh.shared.core.ui.bottomsheet.domain

import events.EventPublisher
import toothpick.InjectConstructor

/**
 * The named subclass gives Toothpick a distinct key, which an erased EventPublisher<AlertResult> cannot.
 */
@InjectConstructor
class AlertResultPublisher : EventPublisher<AlertResult>()
