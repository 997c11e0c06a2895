/*
 * Closed set of one-off actions: a forbidden-error alert, a snack error message with optional
 * close button, or scrolling to an index.
 */
package app.position.search

import ru.hh.shared.core.ui.alrorix.component.text.TextRes

sealed interface PositionAction {

  data object ShowAlertForbiddenError : PositionAction

  data class ShowSnackErrorMessage(
    val message: TextRes,
    val showClose: Boolean
  ) : PositionAction

  data class ScrollToPosition(
    val index: Int
  ) : PositionAction
}
