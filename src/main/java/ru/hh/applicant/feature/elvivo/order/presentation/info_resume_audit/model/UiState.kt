/*
 * Screen states produced by the converter, one per feature state. Every variant carries the navbar
 * title. Error adds a placeholder, WorkInProgress adds a description, and WorkIsDone adds the
 * audit comment.
 */
package ru.hh.applicant.feature.elvivo.order.presentation.info_resume_audit.model

import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix_integration.placeholder.PlaceholderState

internal sealed interface UiState {

  val navbarTitle: TextRes.NonCustomizableTextRes

  data class Loading(override val navbarTitle: TextRes.NonCustomizableTextRes) : UiState

  data class Error(
    override val navbarTitle: TextRes.NonCustomizableTextRes,
    val error: PlaceholderState,
  ) : UiState

  data class WorkInProgress(
    override val navbarTitle: TextRes.NonCustomizableTextRes,
    val description: TextRes.NonCustomizableTextRes,
  ) : UiState

  /**
   * htmlComment keeps the raw HTML; the view model strips it to plain text only when copying.
   */
  data class WorkIsDone(
    override val navbarTitle: TextRes.NonCustomizableTextRes,
    val htmlComment: String,
  ) : UiState
}
