package ru.hh.shared.core.ui.alrorix_suggestions.select.facade

import events.SelectedEvent
import publisher.BasePublisher
import toothpick.InjectConstructor

/**
 * Publishes SelectedEvent values; Toothpick builds it through its no-argument constructor.
 */
@InjectConstructor
class SelectInternalPublisher : BasePublisher<SelectedEvent>()
