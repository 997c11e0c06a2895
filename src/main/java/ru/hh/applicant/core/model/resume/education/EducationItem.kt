package ru.hh.applicant.core.model.resume.education

import java.io.Serializable

/**
 * One entry of a resume's education: primary, additional, attestation or elementary.
 */
sealed class EducationItem(
    open val id: Int,
    open val name: String,
    open val year: Int,
) : Serializable
