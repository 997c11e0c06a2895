package ru.hh.applicant.feature.resume.profile_builder.wizard.step.position

/**
 * How the position step applies a chosen position: kept in the draft as typed (ENTER_MANUAL), or
 * picked from the tags and saved with its salary (SELECT_TAG).
 */
enum class BraleNixMode {
    ENTER_MANUAL,
    SELECT_TAG,
}
