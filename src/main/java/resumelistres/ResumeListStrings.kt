/*
 * Gives each of the old resume list's texts a short name bound to its string resource id, so list
 * code can refer to ResumeListStrings rather than to R. The values are Int ids, not text. Every R
 * name here carries the resume_list_old_ prefix.
 */
package resumelistres

import ru.hh.android.R

/**
 * The old resume list's texts: its running actions, its errors, the empty and no-access screens,
 * and the banners and cells it shows.
 */
object ResumeListStrings {
    val resume_updating = R.string.resume_list_old_resume_updating
    val resume_deleting = R.string.resume_list_old_resume_deleting
    val expert_is_working = R.string.resume_list_old_expert_is_working
    /**
     * Three error texts: one for a bad request, one for no access, and a common one.
     */
    val bad_request_error = R.string.resume_list_old_bad_request_error
    val forbidden_error = R.string.resume_list_old_forbidden_error
    val common_error = R.string.resume_list_old_common_error
    val emptyTitle = R.string.resume_list_old_empty_title
    val emptySubtitle = R.string.resume_list_old_empty_subtitle
    val forbiddenTitle = R.string.resume_list_old_forbidden_title
    val forbiddenSubtitle = R.string.resume_list_old_forbidden_subtitle
    /**
     * Each banner takes three texts: a title, a body and a button label.
     */
    val blockedProfileBannerTitle = R.string.resume_list_old_blocked_profile_banner_title
    val blockedProfileBannerText = R.string.resume_list_old_blocked_profile_banner_text
    val blockedProfileBannerButton = R.string.resume_list_old_blocked_profile_banner_button
    val mergeResumesBannerTitle = R.string.resume_list_old_merge_resumes_banner_title
    val mergeResumesBannerText = R.string.resume_list_old_merge_resumes_banner_text
    val mergeResumesBannerButton = R.string.resume_list_old_merge_resumes_banner_button
    val profileCellTitle = R.string.resume_list_old_profile_cell_title
    val statusNotPublished = R.string.resume_list_old_status_not_published
    val statusBlocked = R.string.resume_list_old_status_blocked
    val statusOnModeration = R.string.resume_list_old_status_on_moderation
}
