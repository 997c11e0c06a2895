package ru.hh.applicant.feature.career_courses.data.network

import kotlinx.serialization.Serializable
import ru.hh.applicant.feature.career_courses.domain.courses.model.CareerCourse

/**
 * A slice of courses as the server sends it; found counts all the courses of the purpose.
 */
@Serializable
data class CareerCoursesNetwork(
    val items: List<CareerCourse> = emptyList(),
    val found: Int = 0,
)
