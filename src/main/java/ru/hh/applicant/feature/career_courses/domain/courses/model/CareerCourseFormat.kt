package ru.hh.applicant.feature.career_courses.domain.courses.model

/**
 * How a course is held.
 */
enum class CareerCourseFormat {
    ONLINE,
    OFFLINE,
}
