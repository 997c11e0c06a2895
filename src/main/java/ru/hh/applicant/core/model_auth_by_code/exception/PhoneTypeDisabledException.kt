/*
 * One shared error object for otp_auth_by_phone_disabled; readResolve keeps it a single instance.
 */
package ru.hh.applicant.core.model_auth_by_code.exception

object PhoneTypeDisabledException : AuthRegByCodeApiException("otp_auth_by_phone_disabled") {
    private fun readResolve(): Any = PhoneTypeDisabledException
}
