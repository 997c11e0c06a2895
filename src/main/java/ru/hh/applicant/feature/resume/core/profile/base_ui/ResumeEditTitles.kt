package ru.hh.applicant.feature.resume.core.profile.base_ui

import ru.hh.android.R

/**
 * The titles of the resume's edit screens that the resume screens share.
 */
object ResumeEditTitles {
    val EDIT_PERSONAL_INFO = R.string.profile_builder_edit_personal_info_title
    val EDIT_POSITION_INFO = R.string.profile_builder_edit_position_info_title
    val EDUCATION_LEVEL = R.string.profile_builder_education_level_title
    val ADDITIONAL_EDUCATION = R.string.profile_builder_additional_education_title
}
