package ru.hh.applicant.feature.user_activity.domain.model

import model.UserActivityEvent
import resource.Resource
import ru.hh.applicant.feature.user_activity.domain.UserActivityFeature

/**
 * The activity itself and the list of the actions that raise it.
 */
data class UserActivityEventListState(
    val state: UserActivityFeature.State,
    val events: Resource<List<UserActivityEvent>>,
)
