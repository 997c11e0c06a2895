/*
 * One shared error object for login_temporarily_blocked; readResolve keeps its identity after
 * deserialization.
 */
package ru.hh.applicant.core.model_auth_by_code.exception

object LoginTemporarilyBlockedException : AuthRegByCodeApiException("login_temporarily_blocked") {
    private fun readResolve(): Any = LoginTemporarilyBlockedException
}
