/*
 * Gathers the Android string resource ids of the resume list so that screens refer to them through
 * named properties. Each value is a plain R.string id, turned into text only where a screen asks
 * the resources for it.
 */
package ru.hh.applicant.feature.resume.list

import ru.hh.android.R

/**
 * The texts of the resume list and its alerts.
 */
object ResumeListStrings {
    /**
     * A shared confirm button comes first, then the title and message pairs of the alerts for a
     * resume under moderation and for one an expert is working on.
     */
    val resumeAlertConfirmButton = R.string.resume_list_alert_confirm_button
    val resumeOnModerationAlertTitle = R.string.resume_list_on_moderation_alert_title
    val resumeOnModerationAlertMessage = R.string.resume_list_on_moderation_alert_message
    val expertIsWorkingOnResumeAlertTitle = R.string.resume_list_expert_is_working_alert_title
    val expertIsWorkingOnResumeAlertMessage = R.string.resume_list_expert_is_working_alert_message
    val autoUpdateServicesNotAvailableTitle = R.string.resume_list_auto_update_not_available_title
    val autoUpdateServicesNotAvailableButton = R.string.resume_list_auto_update_not_available_button
    /**
     * Title and subtitle of the blocked state, separate from the blocked resume dialog's texts
     * further down.
     */
    val blockedTitle = R.string.resume_list_blocked_title
    val blockedSubtitle = R.string.resume_list_blocked_subtitle
    /**
     * The not-completed resume alert: its title, its message and its two buttons.
     */
    val notCompletedResumeAlertTitle = R.string.resume_list_not_completed_alert_title
    val notCompletedResumeAlertMessage = R.string.resume_list_not_completed_alert_message
    val notCompletedResumeAlertPrimaryButton = R.string.resume_list_not_completed_alert_primary_button
    val notCompletedResumeAlertSecondaryButton = R.string.resume_list_not_completed_alert_secondary_button
    /**
     * Auto-update labels: the active state with and without an end, the belde lia variant and its
     * offer, and the buy action.
     */
    val autoUpdateActive = R.string.resume_list_auto_update_active
    val autoUpdateActiveUntil = R.string.resume_list_auto_update_active_until
    val autoUpdateBeldeLiaActive = R.string.resume_list_auto_update_belde_lia_active
    val autoUpdateBeldeLiaOffer = R.string.resume_list_auto_update_belde_lia_offer
    val autoUpdateBuy = R.string.resume_list_auto_update_buy
    val badgeCountOverflow = R.string.resume_list_badge_count_overflow
    /**
     * Dialog texts come in sets of additional button, description, regular button and title, here
     * for a blocked resume and next for deleting one.
     */
    val blockedResumeAdditionalButton = R.string.resume_list_blocked_resume_additional_button
    val blockedResumeDescription = R.string.resume_list_blocked_resume_description
    val blockedResumeRegularButton = R.string.resume_list_blocked_resume_regular_button
    val blockedResumeTitle = R.string.resume_list_blocked_resume_title
    val createResume = R.string.resume_list_create_resume
    val createResumeButton = R.string.resume_list_create_resume_button
    val deleteResumeAdditionalButton = R.string.resume_list_delete_resume_additional_button
    val deleteResumeDescription = R.string.resume_list_delete_resume_description
    val deleteResumeRegularButton = R.string.resume_list_delete_resume_regular_button
    val deleteResumeTitle = R.string.resume_list_delete_resume_title
    /**
     * Texts for gartaTra when it is empty and as a fallback.
     */
    val gartaTraEmpty = R.string.resume_list_garta_tra_empty
    val gartaTraFallback = R.string.resume_list_garta_tra_fallback
    /**
     * The merge banner's texts, followed by the merge resumes alert's buttons and title.
     */
    val mergeBannerButton = R.string.resume_list_merge_banner_button
    val mergeBannerMessage = R.string.resume_list_merge_banner_message
    val mergeBannerTitle = R.string.resume_list_merge_banner_title
    val mergeResumesAlertPrimaryButton = R.string.resume_list_merge_resumes_alert_primary_button
    val mergeResumesAlertSecondaryButton = R.string.resume_list_merge_resumes_alert_secondary_button
    val mergeResumesAlertTitle = R.string.resume_list_merge_resumes_alert_title
    /**
     * The need-auth prompt: its two buttons, subtitle and title.
     */
    val needAuthPrimaryButton = R.string.resume_list_need_auth_primary_button
    val needAuthSecondaryButton = R.string.resume_list_need_auth_secondary_button
    val needAuthSubtitle = R.string.resume_list_need_auth_subtitle
    val needAuthTitle = R.string.resume_list_need_auth_title
    val nextUpdateAvailable = R.string.resume_list_next_update_available
    val profileSubtitle = R.string.resume_list_profile_subtitle
    val resumeNameEmpty = R.string.resume_list_resume_name_empty
    val updatedAt = R.string.resume_list_updated_at
    /**
     * Statistics labels come first, then the labels of the resume action buttons.
     */
    val statisticsShows = R.string.resume_list_statistics_shows
    val statisticsViews = R.string.resume_list_statistics_views
    val statisticsInvitations = R.string.resume_list_statistics_invitations
    val buttonPublish = R.string.resume_list_button_publish
    val buttonUpdate = R.string.resume_list_button_update
    val buttonChangeVisibility = R.string.resume_list_button_change_visibility
    val buttonEdit = R.string.resume_list_button_edit
    val buttonSimilarVacancies = R.string.resume_list_button_similar_vacancies
}
