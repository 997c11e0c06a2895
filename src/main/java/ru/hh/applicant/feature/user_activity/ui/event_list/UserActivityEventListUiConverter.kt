/*
 * Turns the domain state of the event list into the UI state in two independent steps. First, the
 * nested feature state becomes a Resource for the view button. Then the events Resource picks
 * which of the three UI states to build, and each of them carries that same button resource.
 */
package ru.hh.applicant.feature.user_activity.ui.event_list

import androidx.compose.runtime.internal.StabilityInferred
import resource.Resource
import ru.hh.applicant.feature.user_activity.domain.UserActivityFeature
import ru.hh.applicant.feature.user_activity.domain.model.UserActivityEventListState
import ru.hh.applicant.feature.user_activity.ui.event_list.model.UserActivityEventListUiState
import toothpick.InjectConstructor

/**
 * Конвертер внутреннего UserActivityEventListState в транспортную UserActivityEventListUiState
 */
@StabilityInferred(parameters = 1)
@InjectConstructor
class UserActivityEventListUiConverter {
  /**
   * Pure mapping with no side effects. For example, a Success events resource with an Error
   * feature state gives Content whose viewButtonState is a Failure.
   */
  fun convert(
    state: UserActivityEventListState
  ): UserActivityEventListUiState {
    // Hidden maps to Resource.Empty, not to a loading or failure value.
    val viewButtonState = when (state.state) {
      is UserActivityFeature.State.Hidden -> Resource.Empty
      is UserActivityFeature.State.Content -> Resource.Success(
        value = state.state.activityValue,
      )
      is UserActivityFeature.State.Error -> Resource.Failure(
        state.state.error,
      )
      is UserActivityFeature.State.Loading -> Resource.Loading()
    }
    // Empty and Loading events both give the Loading UI state, so an empty resource never reaches
    // the screen as Content.
    return when (val events = state.events) {
      is Resource.Success -> UserActivityEventListUiState.Content(
        viewButtonState = viewButtonState,
        events = events.value,
      )
      is Resource.Failure -> UserActivityEventListUiState.Error(
        viewButtonState = viewButtonState,
        error = events.exception,
      )
      is Resource.Empty, is Resource.Loading -> UserActivityEventListUiState.Loading(
        viewButtonState = viewButtonState,
      )
    }
  }
}
