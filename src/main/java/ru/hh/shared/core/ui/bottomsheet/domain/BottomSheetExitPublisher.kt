package ru.hh.shared.core.ui.bottomsheet.domain

import Ws.d
import ru.hh.shared.core.ui.alrorix.component.bottomsheet.BottomSheetEvent
import toothpick.InjectConstructor

/**
 * The named subclass gives Toothpick a distinct key, which an erased d<BottomSheetEvent> cannot.
 */
@InjectConstructor
class BottomSheetExitPublisher : d<BottomSheetEvent>()
