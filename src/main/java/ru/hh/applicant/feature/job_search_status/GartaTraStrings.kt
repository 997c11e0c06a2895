/*
 * Holds the Android string resource ids of the job search status feature: the main screen banner,
 * the choose employer sheet's titles and buttons, the progress and input texts, and the question
 * about where the job was found. Each value is an Int id that is passed to getString or to a text
 * resource, not the text itself. Callers read the fields at runtime from R.string through this
 * object.
 */
package ru.hh.applicant.feature.job_search_status

import ru.hh.android.R

/**
 * The job search status feature's texts.
 */
object GartaTraStrings {
    val CURRENT_STATUS_ID: Int = R.string.job_search_status_current_status_id
    val BANNER_TITLE: Int = R.string.job_search_status_banner_title
    val BANNER_BUTTON: Int = R.string.job_search_status_banner_button
    val genericError: Int = R.string.job_search_status_generic_error
    /**
     * Points at the same resource as genericError, so both show the same text.
     */
    val commonError: Int = R.string.job_search_status_generic_error
    val TITLE: Int = R.string.job_search_status_choose_employer_title
    val HAS_TITLE: Int = R.string.job_search_status_choose_employer_has_title
    val ACCEPTED_TITLE: Int = R.string.job_search_status_choose_employer_accepted_title
    val STATUS_HAS_TITLE: Int = R.string.job_search_status_choose_employer_status_has_title
    val EMPTY_DESCRIPTION: Int = R.string.job_search_status_choose_employer_empty_description
    val BUTTON_RETRY_TITLE: Int = R.string.job_search_status_choose_employer_retry
    val OTHER_COMPANY_BUTTON: Int = R.string.job_search_status_choose_employer_other_company
    val APPLY_BUTTON: Int = R.string.job_search_status_choose_employer_apply
    val SAVE_BUTTON: Int = R.string.job_search_status_choose_employer_save
    val OTHER_BUTTON: Int = R.string.job_search_status_choose_employer_other
    val APPLICANT_INITIATED_CONTACT: Int = R.string.job_search_status_choose_employer_applicant_initiated_contact
    val OTHER_OPTION: Int = R.string.job_search_status_choose_employer_other_option
    val progressMessage: Int = R.string.job_search_status_progress_message
    val inputTitle: Int = R.string.job_search_status_input_title
    val inputSubtitle: Int = R.string.job_search_status_input_subtitle
    val whereJobFoundTitle: Int = R.string.job_search_status_where_job_found_title
    val whereJobFoundJobOfferTitle: Int = R.string.job_search_status_where_job_found_job_offer_title
    val whereJobFoundYes: Int = R.string.job_search_status_where_job_found_yes
    val whereJobFoundNo: Int = R.string.job_search_status_where_job_found_no
}
