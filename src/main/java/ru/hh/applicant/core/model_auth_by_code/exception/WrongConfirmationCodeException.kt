/*
 * One shared error object for wrong_confirmation_code; readResolve keeps identity checks working
 * after deserialization.
 */
package ru.hh.applicant.core.model_auth_by_code.exception

object WrongConfirmationCodeException : AuthRegByCodeApiException("wrong_confirmation_code") {
    private fun readResolve(): Any = WrongConfirmationCodeException
}
