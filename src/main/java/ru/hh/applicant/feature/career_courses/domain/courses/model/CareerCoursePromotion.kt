package ru.hh.applicant.feature.career_courses.domain.courses.model

import kotlinx.serialization.Serializable

/**
 * A discount that a promo code gives.
 */
@Serializable
data class CareerCoursePromotion(
    val discount: Int? = null,
    val code: String? = null,
)
