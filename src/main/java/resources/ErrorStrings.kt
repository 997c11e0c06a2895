/*
 * Gives string ids, checked by @StringRes, in three groups. The first covers errors and the root
 * screen's progress while sign-in data is cleared. The second covers the resume cards' statuses,
 * recommendations and button captions. The last covers the auto response list and the auto update
 * offer. The field names mix camelCase and snake_case. Callers use each name exactly as written,
 * so renaming a field means changing every place that reads it.
 */
package resources

import androidx.annotation.StringRes

/**
 * Texts of errors, of the resume cards (statuses, recommendations and button captions) and of the root
 * screen's progress.
 */
object ErrorStrings {
    /**
     * These are the general error texts: a service error, no internet (a message and a title), the
     * error screen's title, a forbidden message and the retry button.
     */
    @StringRes val serviceError: Int = R.string.service_error
    @StringRes val noInternetError: Int = R.string.no_internet_error
    @StringRes val noInternetTitle: Int = R.string.no_internet_title
    @StringRes val errorTitle: Int = R.string.error_screen_title
    @StringRes val forbiddenMessage: Int = R.string.error_forbidden_message
    @StringRes val retryButton: Int = R.string.retry_button
    @StringRes val errorMessageWithServerMessageRetry: Int = R.string.error_message_with_server_message_retry
    /**
     * This is the only root screen text here; it is shown while sign-in data is cleared.
     */
    @StringRes val clearAuthDataProgress: Int = R.string.root_clear_auth_data_progress
    /**
     * From here to verify_phone_text are the resume cards' texts. They include the status titles
     * and subtitles (blocked, on moderation, expert is working), the recommendation subtitles, the
     * button captions and the phone verification link.
     */
    @StringRes val audit_recommendation_subtitle: Int = R.string.resume_audit_recommendation_subtitle
    @StringRes val blocked_subtitle: Int = R.string.resume_blocked_subtitle
    @StringRes val blocked_title: Int = R.string.resume_blocked_title
    @StringRes val blockedAction: Int = R.string.resume_list_blocked_action
    @StringRes val changeVisibilityButtonText: Int = R.string.resume_changeVisibilityButtonText
    @StringRes val change_visibility_recommendation_subtitle: Int = R.string.resume_change_visibility_recommendation_subtitle
    @StringRes val completeResumeButtonText: Int = R.string.resume_completeResumeButtonText
    @StringRes val correctResumeButtonText: Int = R.string.resume_correctResumeButtonText
    @StringRes val deleteResumeButtonText: Int = R.string.resume_deleteResumeButtonText
    @StringRes val expert_is_working_subtitle: Int = R.string.resume_expert_is_working_subtitle
    @StringRes val expert_is_working_title: Int = R.string.resume_expert_is_working_title
    @StringRes val expert_recommendation_ready_link: Int = R.string.resume_expert_recommendation_ready_link
    @StringRes val expert_recommendation_ready_title: Int = R.string.resume_expert_recommendation_ready_title
    @StringRes val improveResumeButtonText: Int = R.string.resume_improveResumeButtonText
    @StringRes val not_published_title: Int = R.string.resume_not_published_title
    @StringRes val on_moderation_subtitle: Int = R.string.resume_on_moderation_subtitle
    @StringRes val on_moderation_title: Int = R.string.resume_on_moderation_title
    @StringRes val raiseInSearchButtonText: Int = R.string.resume_raiseInSearchButtonText
    @StringRes val raise_in_search_recommendation_subtitle: Int = R.string.resume_raise_in_search_recommendation_subtitle
    @StringRes val respond_recommendation_subtitle: Int = R.string.resume_respond_recommendation_subtitle
    @StringRes val verify_phone_link: Int = R.string.resume_verify_phone_link
    @StringRes val verify_phone_text: Int = R.string.resume_verify_phone_text
    /**
     * These last two ids lead to the auto response list and offer auto update from the resume
     * list.
     */
    @StringRes val autoResponseListButton: Int = R.string.auto_response_list_button
    @StringRes val autoUpdateOffer: Int = R.string.resume_list_auto_update_offer
}
