/*
 * One shared error object for country_not_supported; deserialized copies resolve to this instance.
 */
package ru.hh.applicant.core.model_auth_by_code.exception

object PhoneCountryNotSupportedException : AuthRegByCodeApiException("country_not_supported") {
    private fun readResolve(): Any = PhoneCountryNotSupportedException
}
