package ru.hh.applicant.core.ui.base

/**
 * Sizes the app's lists share.
 */
object Dimens {
    val dividerHeight = R.dimen.divider_height
}
