package ru.hh.shared.core.ui.bottomsheet.domain

import events.EventPublisher
import ru.hh.shared.core.ui.alrorix.component.bottomsheet.BottomSheetEvent
import toothpick.InjectConstructor

/**
 * The named subclass gives Toothpick a distinct key, which an erased EventPublisher<BottomSheetEvent> cannot.
 */
@InjectConstructor
class BottomSheetExitPublisher : EventPublisher<BottomSheetEvent>()
