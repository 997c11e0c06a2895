/*
 * One shared error object for employer_not_allowed; readResolve keeps it a single instance across
 * deserialization.
 */
package ru.hh.applicant.core.model_auth_by_code.exception

object EmployerNotAllowedException : AuthRegByCodeApiException("employer_not_allowed") {
    private fun readResolve(): Any = EmployerNotAllowedException
}
