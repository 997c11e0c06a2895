package ru.hh.applicant.feature.resume.profile_builder.wizard.analytics

/** How the position's professional roles were chosen: with the position, or on the roles screen. */
enum class SpecializationType(val value: String) {
    AUTO("auto"),
    MANUAL("manual"),
}
