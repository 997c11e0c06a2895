package ru.hh.applicant.feature.career_courses.domain.courses.model

import kotlinx.serialization.Serializable

/**
 * How long a course lasts: a number of units, the unit named by type (e.g. 6 "months").
 */
@Serializable
data class CareerCourseDuration(
    val value: Int? = null,
    val type: String? = null,
)
