package ru.hh.applicant.feature.resume.profile_builder.edit_section.experience

import java.io.Serializable
import ru.hh.applicant.core.model.resume.experience.ExperienceItem

/**
 * The job [experienceItem] to edit in the experience section, or a new one; [correction] when the moderator asked to correct it.
 */
data class ExperienceSectionParams(
    val experienceItem: ExperienceItem,
    val correction: Boolean = false,
) : Serializable {
    companion object {
        private const val serialVersionUID = 1L
    }
}
