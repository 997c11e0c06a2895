/*
 * One shared error object for unexpected_user_type; readResolve returns this one after
 * deserialization.
 */
package ru.hh.applicant.core.model_auth_by_code.exception

object UnexpectedUserTypeException : AuthRegByCodeApiException("unexpected_user_type") {
    private fun readResolve(): Any = UnexpectedUserTypeException
}
