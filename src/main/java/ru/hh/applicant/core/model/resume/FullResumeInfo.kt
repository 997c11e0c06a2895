package ru.hh.applicant.core.model.resume

import java.io.Serializable
import java.util.Date

/**
 * A resume with all its sections, as the applicant's resume screens read it.
 */
data class FullResumeInfo(
    val createdDate: Date,
    val id: String = "",
    val title: String = "",
) : Serializable
