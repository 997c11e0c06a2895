package ru.hh.applicant.feature.mentor_chat_actions.facade

import ru.hh.shared.core.di.FeatureFacade
import ru.hh.shared.core.di.FeatureFacadeScope

/**
 * The actions of a mentor chat; the feature needs nothing from the app.
 */
class MentorChatActionsFacade : FeatureFacade<FeatureFacadeScope, MentorChatActionsApi>(
    dependenciesClass = FeatureFacadeScope::class.java,
    apiClass = MentorChatActionsApi::class.java,
    scopeName = "MentorChatActionsScope",
)
