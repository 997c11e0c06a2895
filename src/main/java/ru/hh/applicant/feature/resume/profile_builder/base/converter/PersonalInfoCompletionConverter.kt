/*
 * Turns a resume and its field options into the ordered list of sections for the personal-info
 * screen shown inside the wizard. buildItems fills one list by calling the add helpers in a fixed
 * order, so the order of sections on screen follows the call order. Each helper only appends. Most
 * of them append a section only when the field options carry the matching key. Summary and Phone
 * are appended on every call, and a ModerationNotes section is appended only for a non-empty notes
 * list.
 */
package ru.hh.applicant.feature.resume.profile_builder.base.converter

import ru.hh.applicant.core.model.resume.FullResumeInfo
import ru.hh.applicant.core.model.resume.resume_profile.FieldOptions
import ru.hh.applicant.core.model.resume.resume_profile.ModerationNote
import ru.hh.applicant.core.model.resume.resume_profile.hasOption
import ru.hh.applicant.feature.resume.profile_builder.edit_section.contacts.phone.PhoneSectionParams
import ru.hh.applicant.feature.resume.profile_builder.edit_section.name_surname.NameSurnameSectionParams
import sections.ResumeSectionType
import toothpick.InjectConstructor

@InjectConstructor
class PersonalInfoCompletionConverter {
    fun buildItems(
        resume: FullResumeInfo,
        fieldOptions: FieldOptions,
        moderationNotes: List<ModerationNote>,
    ): List<ResumeSectionType> = buildList {
        // Notes are added first so they sit above every editable section; an empty list adds
        // nothing here.
        addModerationNotes(this, moderationNotes)
        addNameSurname(this, fieldOptions)
        addGender(this, fieldOptions)
        addBirthDate(this, fieldOptions)
        // Summary is unconditional and always lands between the birth-date and phone positions.
        add(ResumeSectionType.Summary)
        // Phone is unconditional too; its parameter is the negation of resume.blocked, so it is
        // true for an unblocked resume and false for a blocked one.
        add(ResumeSectionType.Phone(PhoneSectionParams(!resume.blocked)))
        addArea(this, fieldOptions)
        addCitizenship(this, fieldOptions)
        addWorkTicket(this, fieldOptions)
    }

    private fun addModerationNotes(items: MutableList<ResumeSectionType>, moderationNotes: List<ModerationNote>) {
        if (moderationNotes.isNotEmpty()) {
            items.add(ResumeSectionType.ModerationNotes(moderationNotes))
        }
    }

    private fun addNameSurname(items: MutableList<ResumeSectionType>, fieldOptions: FieldOptions) {
        val hasFirstName = fieldOptions.hasOption("first_name")
        val hasLastName = fieldOptions.hasOption("last_name")
        val hasMiddleName = fieldOptions.hasOption("middle_name")
        // One NameSurname section covers all three name fields, and each flag is passed through as
        // read. For example, only "last_name" present gives params (false, true, false); none
        // present adds no section.
        if (hasFirstName || hasLastName || hasMiddleName) {
            items.add(ResumeSectionType.NameSurname(NameSurnameSectionParams(hasFirstName, hasLastName, hasMiddleName)))
        }
    }

    private fun addGender(items: MutableList<ResumeSectionType>, fieldOptions: FieldOptions) {
        if (fieldOptions.hasOption("gender")) {
            items.add(ResumeSectionType.Gender)
        }
    }

    private fun addBirthDate(items: MutableList<ResumeSectionType>, fieldOptions: FieldOptions) {
        if (fieldOptions.hasOption("birth_date")) {
            items.add(ResumeSectionType.BirthDate)
        }
    }

    private fun addArea(items: MutableList<ResumeSectionType>, fieldOptions: FieldOptions) {
        if (fieldOptions.hasOption("area")) {
            // The Area section is always built with true here, whatever else the field options
            // hold.
            items.add(ResumeSectionType.Area(true))
        }
    }

    private fun addCitizenship(items: MutableList<ResumeSectionType>, fieldOptions: FieldOptions) {
        if (fieldOptions.hasOption("citizenship")) {
            items.add(ResumeSectionType.Citizenship)
        }
    }

    private fun addWorkTicket(items: MutableList<ResumeSectionType>, fieldOptions: FieldOptions) {
        if (fieldOptions.hasOption("work_ticket")) {
            items.add(ResumeSectionType.WorkTicket)
        }
    }
}
