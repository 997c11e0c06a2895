package ru.hh.applicant.feature.resume.profile_builder.model

import androidx.annotation.StringRes
import java.io.Serializable
import ru.hh.applicant.core.model.resume.RecommendationItem
import ru.hh.applicant.core.model.resume.create_resume.SyneVoOrigin
import ru.hh.applicant.core.model.resume.education.EducationItem
import ru.hh.applicant.core.model.resume.education.EducationLevel
import ru.hh.applicant.core.model.resume.experience.ExperienceItem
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

    data object EDIT_PERSONAL_INFO : ResumeEditType()

    data object EDIT_PERSONAL_INFO_ON_WIZARD : ResumeEditType()

    data object EDIT_WORK_AREA : ResumeEditType()

    data object EDIT_POSITION_INFO : ResumeEditType()

    data object ADD_EXPERIENCE : ResumeEditType()

    /** The job [experienceItem]; [correction] when the moderator asked to correct it. */
    data class EDIT_EXPERIENCE(
        val experienceItem: ExperienceItem,
        val correction: Boolean = false,
    ) : ResumeEditType()

    /** The key skills, under [title] or the section's own. */
    data class EDIT_KEY_SKILLS(
        val fromWizard: Boolean,
        val syneVoSource: SyneVoOrigin?,
        @StringRes val title: Int? = null,
    ) : ResumeEditType()

    data object EDIT_EMPLOYMENTS : ResumeEditType()

    data object EDIT_SCHEDULERS : ResumeEditType()

    data object EDIT_BUSINESS_TRIPS_AND_RELOCATION : ResumeEditType()

    data object EDIT_EDUCATION_LEVEL : ResumeEditType()

    /** The place of study [educationItem] (id -1 for a new one), under [title] or the section's own. */
    data class EDIT_EDUCATION(
        val educationItem: EducationItem,
        @StringRes val title: Int? = null,
    ) : ResumeEditType()

    /** A new place of study for the resume's [educationLevel]. */
    data class ADD_EDUCATION_INFO(
        val educationLevel: EducationLevel,
        @StringRes val title: Int? = null,
    ) : ResumeEditType()

    data object EDIT_EMPTY_WORK_EXPERIENCE : ResumeEditType()

    /** The course or test [additionalItemId] of the resume, -1 for a new one. */
    data class EDIT_EDUCATION_ADDITIONAL_INFO(
        val additionalItemId: Int,
    ) : ResumeEditType()

    data object EDIT_ABOUT_ME : ResumeEditType()

    data class EDIT_RECOMMENDATION(
        val item: RecommendationItem,
    ) : ResumeEditType()
}
