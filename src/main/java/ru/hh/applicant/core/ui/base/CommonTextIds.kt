/*
 * Gathers string resource ids from the app's R class, so screens share one text per common action.
 */
package ru.hh.applicant.core.ui.base

import ru.hh.android.R

/**
 * Texts that many screens share.
 */
object CommonTextIds {
    val reload = R.string.common_reload
    val reset = R.string.select_reset
    val finish = R.string.common_finish
    val delete = R.string.common_delete
}
