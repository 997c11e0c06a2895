package ru.hh.shared.feature.dialog.force_update.facade

import ru.hh.shared.feature.dialog.force_update.domain.model.StatusVersionMessage
import screen.ForceUpdateScreen

/**
 * Creates the navigation screen for a version status message
 */
      internal object ForceUpdateScreenFactory : (StatusVersionMessage) -> ForceUpdateScreen {
      /**
       * Builds a new screen for every message; nothing is cached between calls.
       */
      override operator fun  invoke(message: StatusVersionMessage): ForceUpdateScreen {
	  return ForceUpdateScreen(message)
}
  
      }
