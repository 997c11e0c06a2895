package ru.hh.applicant.core.model_auth_by_code

/**
 * A field of the registration form that the server checks.
 */
enum class RegField {
    FirstName,
    LastName,
}
