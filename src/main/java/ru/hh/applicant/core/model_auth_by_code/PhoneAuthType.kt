package ru.hh.applicant.core.model_auth_by_code

/**
 * How the confirmation code for a phone login is delivered.
 */
enum class PhoneAuthType {
    SMS,
}
