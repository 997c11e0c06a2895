package ru.hh.applicant.feature.resume.core.profile.base_ui

import ru.hh.android.R

/**
 * The layouts of the resume screens' shared cells: the profile header with its photo.
 */
object ResumeLayouts {
    val profileHeader = R.layout.profile_header
}
