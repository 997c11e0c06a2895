package ru.hh.applicant.core.ui.base

import ru.hh.android.R

/**
 * Sizes shared by the applicant's screens: the profile photo's side.
 */
object BaseAttrs {
    val profilePhotoSize = R.dimen.profile_photo_size
}
