package ru.hh.shared.core.ui.alrorix.component.bottomsheet

import androidx.compose.runtime.Stable
import dismiss.DismissRequestCodes.DISMISS_REQUEST_CODE_DEFAULT

/**
 * Sealed, so a when over close reasons stays exhaustive; only ProgrammaticClose carries data, a
 * request code with a default.
 */
@Stable
sealed interface BottomSheetEvent {
    /**
     * Sheet closed by tapping outside.
     */
    data object TappedOutside : BottomSheetEvent

    /**
     * Sheet closed by swipe.
     */
    data object Swiped : BottomSheetEvent

    /**
     * Sheet closed by pressing the back button.
     */
    data object BackButtonPressed : BottomSheetEvent

    /**
     * Sheet should be closed programmatically.
     */
    data class ProgrammaticClose(
      val requestCode: Int = DISMISS_REQUEST_CODE_DEFAULT,
    ) : BottomSheetEvent
  }
