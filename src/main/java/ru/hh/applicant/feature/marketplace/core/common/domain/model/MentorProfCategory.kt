package ru.hh.applicant.feature.marketplace.core.common.domain.model

import kotlinx.serialization.Serializable

/**
 * A professional category mentors work in.
 */
@Serializable
data class MentorProfCategory(
    val id: String,
    val name: String,
)
