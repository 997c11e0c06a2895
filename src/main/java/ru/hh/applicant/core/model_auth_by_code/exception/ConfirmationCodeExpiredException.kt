/*
 * One shared error object for confirmation_code_expired; readResolve returns it again after
 * deserialization.
 */
package ru.hh.applicant.core.model_auth_by_code.exception

object ConfirmationCodeExpiredException : AuthRegByCodeApiException("confirmation_code_expired") {
    private fun readResolve(): Any = ConfirmationCodeExpiredException
}
