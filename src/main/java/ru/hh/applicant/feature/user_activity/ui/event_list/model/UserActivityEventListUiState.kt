package ru.hh.applicant.feature.user_activity.ui.event_list.model

import model.UserActivityEvent
import resource.Resource

/**
 * What the event list shows; [viewButtonState] is the activity's value as it loads.
 */
sealed interface UserActivityEventListUiState {
    val viewButtonState: Resource<Int>

    data class Loading(override val viewButtonState: Resource<Int>) : UserActivityEventListUiState

    data class Content(
        override val viewButtonState: Resource<Int>,
        val events: List<UserActivityEvent>,
    ) : UserActivityEventListUiState

    data class Error(
        override val viewButtonState: Resource<Int>,
        val error: Throwable,
    ) : UserActivityEventListUiState
}
