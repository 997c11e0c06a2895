package ru.hh.applicant.core.model.career_courses

/**
 * What a career course is picked for; ALL asks for every course.
 */
enum class CareerCoursePurpose {
    ALL,
}
