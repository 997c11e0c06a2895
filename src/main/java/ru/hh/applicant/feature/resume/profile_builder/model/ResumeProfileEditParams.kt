package ru.hh.applicant.feature.resume.profile_builder.model

import java.io.Serializable

/**
 * What the resume profile editor opens with: a resume to create, edit, complete or copy, or the
 * sections of one resume to edit.
 */
sealed interface ResumeProfileEditParams : Serializable
