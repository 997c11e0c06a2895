package ru.hh.applicant.core.model.resume.education

/**
 * The fields of an education entry whose conditions an education kind reads: the list itself, the
 * entry's name, year, organization and specialization.
 */
enum class EducationConditionType {
    EDUCATION,
    NAME,
    YEAR,
    ORGANIZATION,
    SPECIALIZATION,
}
