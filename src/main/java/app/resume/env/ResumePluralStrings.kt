/*
 * Plural resource ids for the resume visibility black-list and white-list counts.
 */
package app.resume.env

import ru.hh.android.R

object ResumePluralStrings {
    val visibilityBlackList = R.plurals.resume_visibility_black_list
    val visibilityWhiteList = R.plurals.resume_visibility_white_list
}
