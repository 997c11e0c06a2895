package ru.hh.applicant.core.model_auth_by_code.exception

/**
 * A new code was asked for before the server allows another one.
 */
object TooEarlyRequestCodeException : AuthRegByCodeApiException("too_early_request") {
    private fun readResolve(): Any = TooEarlyRequestCodeException
}
