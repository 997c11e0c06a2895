package ru.hh.applicant.feature.career_courses.presentation.courses_list.model

/**
 * The tabs of the career courses list: all courses, those for a profession, those for a skill.
 */
enum class CareerCourseTab {
    ALL,
    PROFESSION,
    SKILL,
}
