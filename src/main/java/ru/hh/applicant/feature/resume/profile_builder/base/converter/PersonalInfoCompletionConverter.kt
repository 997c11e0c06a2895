package ru.hh.applicant.feature.resume.profile_builder.base.converter

import ru.hh.applicant.core.model.resume.FullResumeInfo
import ru.hh.applicant.core.model.resume.resume_profile.FieldOptions
import ru.hh.applicant.core.model.resume.resume_profile.ModerationNote
import ru.hh.applicant.core.model.resume.resume_profile.hasOption
import ru.hh.applicant.feature.resume.profile_builder.edit_section.contacts.phone.PhoneSectionParams
import ru.hh.applicant.feature.resume.profile_builder.edit_section.name_surname.NameSurnameSectionParams
import sections.ThemeSwitcherFacade
import toothpick.InjectConstructor

@InjectConstructor
class PersonalInfoCompletionConverter {
    /**
     * Order of adds is display order. Moderation notes come first when present; Summary and Phone
     * are always added, while every other section depends on its field option.
     */
    fun buildItems(
        resume: FullResumeInfo,
        fieldOptions: FieldOptions,
        moderationNotes: List<ModerationNote>,
    ): List<ThemeSwitcherFacade> = buildList {
        addModerationNotes(this, moderationNotes)
        addNameSurname(this, fieldOptions)
        addGender(this, fieldOptions)
        addBirthDate(this, fieldOptions)
        add(ThemeSwitcherFacade.Summary)
        // Phone gets the inverse of the resume's blocked flag, so a blocked resume passes false.
        add(ThemeSwitcherFacade.Phone(PhoneSectionParams(!resume.blocked)))
        addArea(this, fieldOptions)
        addCitizenship(this, fieldOptions)
        addWorkTicket(this, fieldOptions)
    }

    private fun addModerationNotes(items: MutableList<ThemeSwitcherFacade>, moderationNotes: List<ModerationNote>) {
        if (moderationNotes.isNotEmpty()) {
            items.add(ThemeSwitcherFacade.ModerationNotes(moderationNotes))
        }
    }

    private fun addNameSurname(items: MutableList<ThemeSwitcherFacade>, fieldOptions: FieldOptions) {
        val hasFirstName = fieldOptions.hasOption("first_name")
        val hasLastName = fieldOptions.hasOption("last_name")
        val hasMiddleName = fieldOptions.hasOption("middle_name")
        // One name section covers all three fields: it appears if any one is enabled, and each
        // flag is passed on separately.
        if (hasFirstName || hasLastName || hasMiddleName) {
            items.add(ThemeSwitcherFacade.NameSurname(NameSurnameSectionParams(hasFirstName, hasLastName, hasMiddleName)))
        }
    }

    private fun addGender(items: MutableList<ThemeSwitcherFacade>, fieldOptions: FieldOptions) {
        if (fieldOptions.hasOption("gender")) {
            items.add(ThemeSwitcherFacade.Gender)
        }
    }

    private fun addBirthDate(items: MutableList<ThemeSwitcherFacade>, fieldOptions: FieldOptions) {
        if (fieldOptions.hasOption("birth_date")) {
            items.add(ThemeSwitcherFacade.BirthDate)
        }
    }

    private fun addArea(items: MutableList<ThemeSwitcherFacade>, fieldOptions: FieldOptions) {
        if (fieldOptions.hasOption("area")) {
            // This converter always passes true for the area section.
            items.add(ThemeSwitcherFacade.Area(true))
        }
    }

    private fun addCitizenship(items: MutableList<ThemeSwitcherFacade>, fieldOptions: FieldOptions) {
        if (fieldOptions.hasOption("citizenship")) {
            items.add(ThemeSwitcherFacade.Citizenship)
        }
    }

    private fun addWorkTicket(items: MutableList<ThemeSwitcherFacade>, fieldOptions: FieldOptions) {
        if (fieldOptions.hasOption("work_ticket")) {
            items.add(ThemeSwitcherFacade.WorkTicket)
        }
    }
}
