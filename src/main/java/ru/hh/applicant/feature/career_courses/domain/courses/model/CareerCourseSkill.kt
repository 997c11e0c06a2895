package ru.hh.applicant.feature.career_courses.domain.courses.model

import kotlinx.serialization.Serializable

/**
 * The skill a course teaches.
 */
@Serializable
data class CareerCourseSkill(
    val id: Int? = null,
)
