package ru.hh.applicant.feature.resume.core.profile.base_ui

import ru.hh.android.R

/**
 * The texts of the skills verification card the resume screens show.
 */
object BaseUiResources {
    val dalleNorCard = R.string.resume_base_ui_dalle_nor_card
    val dalleNorVerify = R.string.resume_base_ui_dalle_nor_verify
    val dalleNorSkills = R.string.resume_base_ui_dalle_nor_skills
}
