package ru.hh.applicant.feature.resume.list

import ru.hh.android.R

/**
 * The texts of the resume list and its alerts.
 */
object ResumeListStrings {
    val resumeAlertConfirmButton = R.string.resume_list_alert_confirm_button
    val resumeOnModerationAlertTitle = R.string.resume_list_on_moderation_alert_title
    val resumeOnModerationAlertMessage = R.string.resume_list_on_moderation_alert_message
    val expertIsWorkingOnResumeAlertTitle = R.string.resume_list_expert_is_working_alert_title
    val expertIsWorkingOnResumeAlertMessage = R.string.resume_list_expert_is_working_alert_message
    val autoUpdateServicesNotAvailableTitle = R.string.resume_list_auto_update_not_available_title
    val autoUpdateServicesNotAvailableButton = R.string.resume_list_auto_update_not_available_button
    val blockedTitle = R.string.resume_list_blocked_title
    val blockedSubtitle = R.string.resume_list_blocked_subtitle
    val notCompletedResumeAlertTitle = R.string.resume_list_not_completed_alert_title
    val notCompletedResumeAlertMessage = R.string.resume_list_not_completed_alert_message
    val notCompletedResumeAlertPrimaryButton = R.string.resume_list_not_completed_alert_primary_button
    val notCompletedResumeAlertSecondaryButton = R.string.resume_list_not_completed_alert_secondary_button
}
