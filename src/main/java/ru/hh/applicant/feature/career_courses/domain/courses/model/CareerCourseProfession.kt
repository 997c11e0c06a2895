package ru.hh.applicant.feature.career_courses.domain.courses.model

import kotlinx.serialization.Serializable

/**
 * The profession a course prepares for.
 */
@Serializable
data class CareerCourseProfession(
    val id: Int? = null,
)
