package ru.hh.applicant.feature.resume.profile_builder.model

/**
 * The sections of the resume [resumeId] to edit.
 */
data class ResumeEditSectionParams(
    val resumeId: String,
) : ResumeProfileEditParams
