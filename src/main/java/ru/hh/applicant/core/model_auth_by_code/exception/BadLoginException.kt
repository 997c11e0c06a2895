/*
 * One shared error object whose message is bad_login; readResolve makes deserialization return
 * this same instance.
 */
package ru.hh.applicant.core.model_auth_by_code.exception

object BadLoginException : AuthRegByCodeApiException("bad_login") {
    private fun readResolve(): Any = BadLoginException
}
