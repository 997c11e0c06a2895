package ru.hh.shared.core.ui.bottomsheet.domain

import Ws.d
import toothpick.InjectConstructor

/**
 * The named subclass gives Toothpick a distinct key, which an erased d<AlertResult> cannot.
 */
@InjectConstructor
class AlertResultPublisher : d<AlertResult>()
