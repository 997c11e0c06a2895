package ru.hh.applicant.feature.career_courses.domain.courses.model

import kotlinx.serialization.Serializable

/**
 * The school that runs a course.
 */
@Serializable
data class CareerCourseProvider(
    val id: Int? = null,
    val name: String? = null,
    val icon: CareerCourseProviderIcon? = null,
)
