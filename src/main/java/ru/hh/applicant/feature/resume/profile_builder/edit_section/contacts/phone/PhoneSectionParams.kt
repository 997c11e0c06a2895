package ru.hh.applicant.feature.resume.profile_builder.edit_section.contacts.phone

/**
 * The phone section of the resume builder; a blocked resume's phone can't be edited.
 */
data class PhoneSectionParams(
    val isEditable: Boolean,
)
