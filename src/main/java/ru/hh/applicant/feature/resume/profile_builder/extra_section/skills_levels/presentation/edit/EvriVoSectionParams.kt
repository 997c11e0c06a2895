package ru.hh.applicant.feature.resume.profile_builder.extra_section.skills_levels.presentation.edit

import java.io.Serializable
import ru.hh.applicant.core.model.skills_verification.SmallVerifiableSkill

/**
 * What the skills levels section opens with: where it was opened from and the skills to rate.
 */
data class EvriVoSectionParams(
    val source: Source,
    val verifiableSkills: List<SmallVerifiableSkill>,
) : Serializable {

    enum class Source {
        RESUME,
        KEY_SKILLS
    }
}
