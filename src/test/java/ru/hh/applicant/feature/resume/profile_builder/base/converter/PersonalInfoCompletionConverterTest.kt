/*
 * Checks the section lists that the personal-info step converter and the work-area converter build
 * from a step's field options. For the personal step, the options map's booleans become the name
 * section's flags. For a blocked resume, the phone section is not editable, and a moderation note
 * section comes first when notes are passed in. For the work area, an "area" option set to false
 * yields only the hint section. Each check compares the whole expected list, so both the order and
 * the set of sections matter.
 */
package ru.hh.applicant.feature.resume.profile_builder.base.converter

import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.hh.applicant.core.model.resume.FullResumeInfo
import ru.hh.applicant.core.model.resume.ResumeStatus
import ru.hh.applicant.core.model.resume.resume_profile.FieldOptions
import ru.hh.applicant.core.model.resume.resume_profile.ModerationNote
import ru.hh.applicant.feature.resume.profile_builder.edit_section.contacts.phone.PhoneSectionParams
import ru.hh.applicant.feature.resume.profile_builder.edit_section.name_surname.NameSurnameSectionParams
import sections.ResumeSectionType

class PersonalInfoCompletionConverterTest {

    @Test
    fun `the step's field options pick the personal sections, notes first, and a blocked resume's phone is not editable`() {
        // These flags go straight into NameSurnameSectionParams: first_name false gives
        // hasFirstName false, and middle_name true gives hasMiddleName true.
        val options = FieldOptions(mapOf("first_name" to false, "last_name" to false, "middle_name" to true, "gender" to false, "citizenship" to false))
        // Date(0) is just a fixed creation date. What matters here is the BLOCKED status, which
        // drives the phone section's isEditable = false.
        val blocked = FullResumeInfo(Date(0), id = "r1", status = ResumeStatus.BLOCKED)
        val note = ModerationNote("photo", "Change the photo")

        assertEquals(
            listOf(
                ResumeSectionType.ModerationNotes(listOf(note)),
                ResumeSectionType.NameSurname(NameSurnameSectionParams(hasFirstName = false, hasLastName = false, hasMiddleName = true)),
                ResumeSectionType.BirthDate,
                ResumeSectionType.Summary,
                ResumeSectionType.Phone(PhoneSectionParams(isEditable = false)),
                ResumeSectionType.Area(true),
                ResumeSectionType.WorkTicket,
            ),
            PersonalInfoCompletionConverter().buildItems(blocked, options, listOf(note)),
        )
        // With area set to false, the work-area converter returns the hint alone.
        assertEquals(
            listOf(ResumeSectionType.WorkAreaHint),
            WorkAreaConverter().buildItems(FieldOptions(mapOf("area" to false))),
        )
    }
}
