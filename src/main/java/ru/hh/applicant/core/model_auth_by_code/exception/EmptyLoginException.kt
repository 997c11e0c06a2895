/*
 * One shared error object for empty_login; readResolve maps deserialized copies back to this
 * instance.
 */
package ru.hh.applicant.core.model_auth_by_code.exception

object EmptyLoginException : AuthRegByCodeApiException("empty_login") {
    private fun readResolve(): Any = EmptyLoginException
}
