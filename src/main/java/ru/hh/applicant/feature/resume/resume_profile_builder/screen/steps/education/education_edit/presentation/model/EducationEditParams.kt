package ru.hh.applicant.feature.resume.resume_profile_builder.screen.steps.education.education_edit.presentation.model

import ru.hh.applicant.core.model.resume.education.PrimaryEducationItem

/**
 * The education being edited: the resume's item, or [PrimaryEducationItem.empty] for a new one.
 */
data class EducationEditParams(
    val education: PrimaryEducationItem,
)
