/*
 * Gives the resume screen's string resource ids as plain Int values. They cover its title, its
 * loading text, the renewal buttons, and the visibility card's titles and options.
 */
package app.resume.env

import ru.hh.android.R

/**
 * The texts of the resume screen's cards.
 */
object ResumeStringIds {
    val autoRenewalButtonText = R.string.resume_auto_renewal_button
    val renewalButtonText = R.string.resume_renewal_button
    val resumeScreenTitle = R.string.resume_screen_title
    val resumeLoading = R.string.resume_screen_loading
    val visibilityTitle = R.string.resume_screen_visibility_title
    val autoRenewalTitle = R.string.resume_screen_auto_renewal_title
    val visibilityHiddenFields = R.string.resume_visibility_hidden_fields
    /**
     * These empty-list texts have plural counterparts in ResumePluralStrings.
     */
    val visibilityBlackListEmpty = R.string.resume_visibility_black_list_empty
    val visibilityWhiteListEmpty = R.string.resume_visibility_white_list_empty
    val visibilityClients = R.string.resume_visibility_clients
    val visibilityEveryone = R.string.resume_visibility_everyone
    val visibilityDirect = R.string.resume_visibility_direct
    val visibilityNoOne = R.string.resume_visibility_no_one
}
