package ru.hh.applicant.feature.resume.profile_builder.edit_section.name_surname

/**
 * Which of the name fields the name section of the resume builder shows.
 */
data class NameSurnameSectionParams(
    val hasFirstName: Boolean,
    val hasLastName: Boolean,
    val hasMiddleName: Boolean,
)
