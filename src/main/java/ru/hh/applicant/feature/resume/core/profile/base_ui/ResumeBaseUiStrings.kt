package ru.hh.applicant.feature.resume.core.profile.base_ui

import ru.hh.android.R

/**
 * The texts the resume screens share.
 */
object ResumeBaseUiStrings {
    val resume_updated = R.string.resume_base_ui_resume_updated
}
