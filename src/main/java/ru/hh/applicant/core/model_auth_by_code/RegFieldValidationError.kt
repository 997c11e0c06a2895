package ru.hh.applicant.core.model_auth_by_code

/**
 * Why the server refused a registration field: [reason] is the reason the API error carries.
 */
enum class RegFieldValidationError(val reason: String?) {
    EMPTY("empty"),
    TOO_LONG("too_long"),
    INVALID("invalid"),
    UNKNOWN(null),
}
