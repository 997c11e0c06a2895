package ru.hh.applicant.feature.career_courses.domain.courses.model

import kotlinx.serialization.Serializable

/**
 * The advertising mark of a promoted course: where it links.
 */
@Serializable
data class CareerCourseAdvert(
    val link: String? = null,
)
