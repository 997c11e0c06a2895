package ru.hh.applicant.feature.resume.profile_builder

import androidx.annotation.StringRes
import ru.hh.android.R

/**
 * Texts of the resume profile builder's screens.
 */
object ProfileBuilderStrings {
    @StringRes val anyJobTitle: Int = R.string.any_job_title
    @StringRes val anyJobSubtitle: Int = R.string.any_job_subtitle
    @StringRes val anyJobSaveButton: Int = R.string.any_job_save
    @StringRes val add_additional_education: Int = R.string.add_additional_education
    @StringRes val add_more_additional_education: Int = R.string.add_more_additional_education
}
