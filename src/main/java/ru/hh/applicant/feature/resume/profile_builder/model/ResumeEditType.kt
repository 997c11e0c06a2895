package ru.hh.applicant.feature.resume.profile_builder.model

import java.io.Serializable
import ru.hh.applicant.core.model.skills_verification.SmallVerifiableSkill
import ru.hh.applicant.feature.resume.profile_builder.extra_section.skills_levels.presentation.edit.EvriVoSectionParams

/**
 * The section of a resume that the editor opens.
 */
sealed class ResumeEditType : Serializable {

    /**
     * The levels of the resume's skills, opened from [source]; [verifiableSkills] are the skills
     * the user is to rate.
     */
    data class EDIT_SKILLS_LEVELS(
        val source: EvriVoSectionParams.Source,
        val verifiableSkills: List<SmallVerifiableSkill>,
    ) : ResumeEditType()
}
