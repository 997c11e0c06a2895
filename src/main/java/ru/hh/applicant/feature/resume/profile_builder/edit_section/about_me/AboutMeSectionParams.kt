package ru.hh.applicant.feature.resume.profile_builder.edit_section.about_me

import java.io.Serializable

/**
 * The "about me" section; [sectionsBelow] counts the sections the screen shows under it, none when it stands alone.
 */
data class AboutMeSectionParams(
    val sectionsBelow: Int?,
) : Serializable {
    companion object {
        private const val serialVersionUID = 1L
    }
}
