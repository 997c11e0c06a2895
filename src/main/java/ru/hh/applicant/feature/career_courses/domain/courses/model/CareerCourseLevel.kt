package ru.hh.applicant.feature.career_courses.domain.courses.model

import kotlinx.serialization.Serializable

/**
 * The level a course starts from and the one it leads to.
 */
@Serializable
data class CareerCourseLevel(
    val from: String? = null,
    val to: String? = null,
)
