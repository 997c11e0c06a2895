/*
 * One shared error object for user_already_exists; deserialization resolves back to this instance.
 */
package ru.hh.applicant.core.model_auth_by_code.exception

object UserAlreadyExistsException : AuthRegByCodeApiException("user_already_exists") {
    private fun readResolve(): Any = UserAlreadyExistsException
}
