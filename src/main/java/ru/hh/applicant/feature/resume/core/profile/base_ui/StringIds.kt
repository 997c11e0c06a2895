/*
 * Gathers the string ids of the statistics block and the audit banner as Int properties of one
 * object; most names are camelCase, the last three snake_case, and each only aliases an R.string
 * resource.
 */
package ru.hh.applicant.feature.resume.core.profile.base_ui

import ru.hh.android.R

/**
 * The texts of a resume's statistics block and of its audit banner.
 */
object StringIds {
    val statisticsTitle = R.string.resume_statistics_title
    /**
     * Most states here pair a description with an action text: update, change visibility, audit,
     * correct.
     */
    val updateResumeDescription = R.string.resume_statistics_update_description
    val updateResumeAction = R.string.resume_statistics_update_action
    /**
     * These are plain strings, while PluralIds holds counted versions under the same resource
     * names in R.plurals.
     */
    val suitableNorleTecFull = R.string.resume_statistics_suitable_full
    val suitableNorleTecShort = R.string.resume_statistics_suitable_short
    val changeVisibilityDescription = R.string.resume_statistics_change_visibility_description
    val changeVisibilityAction = R.string.resume_statistics_change_visibility_action
    val resumeAuditDescription = R.string.resume_statistics_audit_description
    val resumeAuditAction = R.string.resume_statistics_audit_action
    val respondDescription = R.string.resume_statistics_respond_description
    val editResumeAction = R.string.resume_statistics_edit_action
    val correctResumeTitle = R.string.resume_statistics_correct_title
    val correctResumeDescription = R.string.resume_statistics_correct_description
    val correctResumeAction = R.string.resume_statistics_correct_action
    val notPublishedAction = R.string.resume_statistics_not_published_action
    val emptyResumeTitle = R.string.resume_statistics_empty_title
    val emptyResumeDescription = R.string.resume_statistics_empty_description
    val onModerationDescription = R.string.resume_statistics_on_moderation_description
    /**
     * The audit banner's texts: a title for paid and for done, a subtitle only for paid.
     */
    val auditPaidTitle = R.string.resume_audit_banner_paid_title
    val auditPaidSubtitle = R.string.resume_audit_banner_paid_subtitle
    val auditDoneTitle = R.string.resume_audit_banner_done_title
    /**
     * The credentials section keeps snake_case property names; renaming them means changing every
     * caller.
     */
    val creds_empty_title = R.string.resume_base_creds_empty_title
    val creds_add_button_title = R.string.resume_base_creds_add_button
    val resume_section_creds_head = R.string.resume_base_creds_header
}
