package ru.hh.applicant.feature.marketplace.core.common.domain.model

/**
 * A mentor's rating and the number of reviews it stands on.
 */
data class MentorRating(
    val value: Float,
    val reviewCount: Int,
)
