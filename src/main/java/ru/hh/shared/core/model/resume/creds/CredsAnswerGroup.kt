package ru.hh.shared.core.model.resume.creds

/**
 * Whether a credentials answer says yes or no.
 */
enum class CredsAnswerGroup {
    POSITIVE,
    NEGATIVE,
}
