/*
 * A single shared API error for an account that was not found.
 */
package ru.hh.applicant.core.model_auth_by_code.exception

object AccountNotFoundException : AuthRegByCodeApiException("account_not_found") {
    private fun readResolve(): Any = AccountNotFoundException
}
