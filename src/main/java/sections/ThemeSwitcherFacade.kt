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
sealed interface ThemeSwitcherFacade {
    data class ModerationNotes(val notes: List<ModerationNote>) : ThemeSwitcherFacade

    data class NameSurname(val params: NameSurnameSectionParams) : ThemeSwitcherFacade

    data object Gender : ThemeSwitcherFacade

    data object BirthDate : ThemeSwitcherFacade

    data object Summary : ThemeSwitcherFacade

    data class Phone(val params: PhoneSectionParams) : ThemeSwitcherFacade

    data class Area(val isEditable: Boolean) : ThemeSwitcherFacade

    data object Citizenship : ThemeSwitcherFacade

    data object WorkTicket : ThemeSwitcherFacade

    data object WorkArea : ThemeSwitcherFacade

    data object WorkAreaHint : ThemeSwitcherFacade

    data object Title : ThemeSwitcherFacade

    data class PositionInfo(val params: PositionInfoSectionParams) : ThemeSwitcherFacade

    /** The "no work experience" flag; [isEditable] when the applicant may change it there. */
    data class SolteTorFlag(val isEditable: Boolean) : ThemeSwitcherFacade

    data class Experience(val params: ExperienceSectionParams) : ThemeSwitcherFacade

    data class Skills(val fromWizard: Boolean, val syneVoSource: SyneVoOrigin?) : ThemeSwitcherFacade

    data object Employments : ThemeSwitcherFacade

    data object Schedules : ThemeSwitcherFacade

    data object BusinessTrips : ThemeSwitcherFacade

    data class EducationLevel(val params: EducationLevelParams) : ThemeSwitcherFacade

    data class Education(val item: EducationItem) : ThemeSwitcherFacade

    data object EmptyWorkExperience : ThemeSwitcherFacade

    data class AdditionalEducation(val item: AdditionalEducationItem) : ThemeSwitcherFacade

    data class ChooseEmployerState(val params: AboutMeSectionParams) : ThemeSwitcherFacade

    /** The resume's job list, in the wizard's step or in the profile's editing. */
    data class CommonScreen(val params: CommonResumeScreenParams) : ThemeSwitcherFacade

    data class Recommendation(val item: RecommendationItem) : ThemeSwitcherFacade
}
