package ru.hh.applicant.feature.resume.publish_success_dialog.domain

/**
 * Whether the publish success dialog shows the card that asks for the resume's salary.
 */
enum class SalaryCardVisibility {
    VISIBLE,
    INVISIBLE
}
