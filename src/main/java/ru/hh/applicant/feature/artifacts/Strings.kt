package ru.hh.applicant.feature.artifacts

import androidx.annotation.StringRes
import ru.hh.android.R

/**
 * String ids of the alert that asks before the app is left.
 */
object Strings {
    @StringRes val confirmExitTitle: Int = R.string.confirm_exit_title
    @StringRes val confirmExitMessage: Int = R.string.confirm_exit_message
    @StringRes val confirmExitPositive: Int = R.string.confirm_exit_positive
}
