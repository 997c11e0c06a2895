package profile_strings

import ru.hh.applicant.feature.profile.R

/**
 * The texts of the profile root's snackbars.
 */
object StringRes {
    val PROFILE_UPDATED_MESSAGE = R.string.profile_updated_message
    val SUCCESS_MESSAGE = R.string.profile_video_available_message
    val ERROR_MESSAGE = R.string.profile_video_unavailable_message
}
