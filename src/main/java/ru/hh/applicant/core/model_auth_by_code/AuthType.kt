package ru.hh.applicant.core.model_auth_by_code

/**
 * What a login for the sign-in by code is: an e-mail address or a phone number.
 */
enum class AuthType {
    EMAIL,
    PHONE,
}
