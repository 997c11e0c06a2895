package ru.hh.applicant.feature.resume.profile_builder.extra_section.skills_levels.presentation.edit

import java.io.Serializable
import ru.hh.applicant.core.model.skills_verification.SmallVerifiableSkill
import ru.hh.applicant.feature.resume.core.logic.model.ResumeWithConditions

/**
 * What the skills levels section opens with: where it was opened from, the skills to rate and the
 * resume (with its conditions) whose skills they are.
 */
data class EvriVoSectionParams(
    val source: Source,
    val verifiableSkills: List<SmallVerifiableSkill>,
    val resumeWithConditions: ResumeWithConditions,
) : Serializable {

    enum class Source {
        RESUME,
        KEY_SKILLS
    }
}
