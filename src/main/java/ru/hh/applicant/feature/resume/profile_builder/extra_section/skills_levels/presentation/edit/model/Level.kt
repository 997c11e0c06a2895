package ru.hh.applicant.feature.resume.profile_builder.extra_section.skills_levels.presentation.edit.model

/**
 * A level the user may give a skill in the skills levels section.
 */
enum class Level {
    BASE,
    MEDIUM,
    ADVANCED
}
