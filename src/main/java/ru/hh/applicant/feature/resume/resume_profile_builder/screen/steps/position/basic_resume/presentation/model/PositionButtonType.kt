package ru.hh.applicant.feature.resume.resume_profile_builder.screen.steps.position.basic_resume.presentation.model

/**
 * Tags each button built by BraleNixUiStateConverter. Labels come from shared string
 * resources.
 */
enum class PositionButtonType {
    CHOOSE_PROFESSION,
    ANY_JOB,
    UNSURE,
}
