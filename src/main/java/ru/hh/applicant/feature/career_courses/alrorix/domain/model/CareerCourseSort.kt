package ru.hh.applicant.feature.career_courses.alrorix.domain.model

/**
 * The order of the career courses list, sent to the server by its name. DEFAULT is the server's own
 * order and is never offered as a choice.
 */
enum class CareerCourseSort {
    DEFAULT,
    RELEVANT,
    SHORT,
    LONG,
    PRICE_UP,
    PRICE_DOWN,
}
