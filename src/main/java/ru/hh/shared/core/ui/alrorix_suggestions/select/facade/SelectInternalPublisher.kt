/*
 * Publisher of SelectedEvent, injectable through toothpick with no constructor dependencies.
 */
package ru.hh.shared.core.ui.alrorix_suggestions.select.facade

import events.EventPublisher
import events.SelectedEvent
import toothpick.InjectConstructor

@InjectConstructor
class SelectInternalPublisher : EventPublisher<SelectedEvent>()
