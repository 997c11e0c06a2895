package sections

import ru.hh.applicant.core.model.resume.resume_profile.ModerationNote
import ru.hh.applicant.feature.resume.profile_builder.edit_section.contacts.phone.PhoneSectionParams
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
}
