package ru.hh.applicant.feature.marketplace.mentor_list.domain.model

import kotlinx.serialization.Serializable

/**
 * What the applicant looks for a mentor for (a career consultation, an interview practice...).
 */
@Serializable
data class MentorPurpose(
    val id: String,
    val name: String,
)
