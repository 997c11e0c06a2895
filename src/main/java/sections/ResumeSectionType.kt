/*
 * Lists the section kinds a resume edit screen can hold, as a sealed interface, so a when over
 * them must cover each kind. Kinds that need nothing beyond their kind are data objects. Those
 * that need input carry it: a params object, a single resume item, or flags that tell how the
 * section behaves.
 */
package sections

import ru.hh.applicant.core.model.resume.RecommendationItem
import ru.hh.applicant.core.model.resume.create_resume.SyneVoOrigin
import ru.hh.applicant.core.model.resume.education.AdditionalEducationItem
import ru.hh.applicant.core.model.resume.education.EducationItem
import ru.hh.applicant.core.model.resume.resume_profile.ModerationNote
import ru.hh.applicant.feature.resume.profile_builder.edit_section.about_me.AboutMeSectionParams
import ru.hh.applicant.feature.resume.profile_builder.edit_section.contacts.phone.PhoneSectionParams
import ru.hh.applicant.feature.resume.profile_builder.edit_section.education_level.model.EducationLevelParams
import ru.hh.applicant.feature.resume.profile_builder.edit_section.experience.ExperienceSectionParams
import ru.hh.applicant.feature.resume.profile_builder.edit_section.position_info.PositionInfoSectionParams
import ru.hh.applicant.feature.resume.profile_builder.extra_section.CommonResumeScreenParams
import ru.hh.applicant.feature.resume.profile_builder.edit_section.name_surname.NameSurnameSectionParams

/**
 * A section of the resume builder's screen, in the order the screen lists them.
 */
sealed interface ResumeSectionType {
    /**
     * Carries the resume's moderation notes to show.
     */
    data class ModerationNotes(val notes: List<ModerationNote>) : ResumeSectionType

    data class NameSurname(val params: NameSurnameSectionParams) : ResumeSectionType

    data object Gender : ResumeSectionType

    data object BirthDate : ResumeSectionType

    data object Summary : ResumeSectionType

    data class Phone(val params: PhoneSectionParams) : ResumeSectionType

    /**
     * isEditable tells whether the area may be changed on this screen.
     */
    data class Area(val isEditable: Boolean) : ResumeSectionType

    data object Citizenship : ResumeSectionType

    data object WorkTicket : ResumeSectionType

    data object WorkArea : ResumeSectionType

    data object WorkAreaHint : ResumeSectionType

    data object Title : ResumeSectionType

    data class PositionInfo(val params: PositionInfoSectionParams) : ResumeSectionType

    /** The "no work experience" flag; [isEditable] when the applicant may change it there. */
    data class SolteTorFlag(val isEditable: Boolean) : ResumeSectionType

    data class Experience(val params: ExperienceSectionParams) : ResumeSectionType

    /**
     * The skills section with two inputs: whether it is reached from the wizard, and a
     * SyneVoOrigin that may be null.
     */
    data class Skills(val fromWizard: Boolean, val syneVoSource: SyneVoOrigin?) : ResumeSectionType

    data object Employments : ResumeSectionType

    data object Schedules : ResumeSectionType

    data object BusinessTrips : ResumeSectionType

    data class EducationLevel(val params: EducationLevelParams) : ResumeSectionType

    /**
     * Carries one education item, so a screen listing several entries holds one Education value
     * for each.
     */
    data class Education(val item: EducationItem) : ResumeSectionType

    data object EmptyWorkExperience : ResumeSectionType

    data class AdditionalEducation(val item: AdditionalEducationItem) : ResumeSectionType

    data class AboutMe(val params: AboutMeSectionParams) : ResumeSectionType

    /** The resume's job list, in the wizard's step or in the profile's editing. */
    data class CommonScreen(val params: CommonResumeScreenParams) : ResumeSectionType

    /**
     * Carries one recommendation item. Like every data class here, two values are equal only when
     * their fields are equal.
     */
    data class Recommendation(val item: RecommendationItem) : ResumeSectionType
}
