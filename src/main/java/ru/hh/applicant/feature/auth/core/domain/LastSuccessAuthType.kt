package ru.hh.applicant.feature.auth.core.domain

/**
 * The way the user last signed in successfully, kept to offer it first next time.
 */
enum class LastSuccessAuthType {
    EMAIL_PASSWORD,
    GOOGLE,
    VK,
    OK,
    SOCIAL,
}
