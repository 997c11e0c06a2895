/*
 * Maps each feature state to exactly one screen variant. It also chooses the navbar title and, for
 * a pending audit, builds a description that may include a formatted date.
 */
package ru.hh.applicant.feature.elvivo.order.presentation.info_resume_audit.model

import ru.hh.applicant.feature.elvivo.order.domain.mvi.ApplicantServiceOrderFeature.State as FeatureState
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix_integration.placeholder.PlaceholderState
import ru.hh.shared.core.ui.alrorix_integration.placeholder.toPlaceholderState
import ru.hh.shared.core.utils.android.formatDayMonthName
import strings.StringIds
import toothpick.InjectConstructor

@InjectConstructor
internal class ResumeAuditOrderInfoUiConverter {

  fun convert(state: FeatureState): UiState {
    val isWorkInProgress = state is FeatureState.Stage.Pending
    // Only Pending gets the in-progress title; Loading, Failure and Finished all use the regular
    // title.
    val navbarTitle = TextRes.fromRes(if (isWorkInProgress) StringIds.titleInProgress else StringIds.title)

    // Any state not matched below becomes Error with the default placeholder. A Failure whose
    // error is null returns Loading early.
    return when (state) {
      is FeatureState.Loading -> UiState.Loading(navbarTitle)
      // a failure without an error is still shown as loading
      is FeatureState.Failure -> UiState.Error(navbarTitle, state.error?.toPlaceholderState() ?: return UiState.Loading(navbarTitle))
      is FeatureState.Stage.Pending -> UiState.WorkInProgress(navbarTitle, buildDescription(state))
      is FeatureState.Stage.Finished -> UiState.WorkIsDone(navbarTitle, state.htmlComment)
      else -> UiState.Error(navbarTitle, PlaceholderState.Default)
    }
  }

  /**
   * Example: a date of 5 March is formatted with its month name into the with-date text; a null
   * date selects the no-date text.
   */
  private fun buildDescription(state: FeatureState.Stage.Pending): TextRes.NonCustomizableTextRes {
    return state.date?.let {
      TextRes.fromRes(StringIds.descriptionWithDate, it.formatDayMonthName())
    } ?: TextRes.fromRes(StringIds.descriptionNoDate)
  }
}
