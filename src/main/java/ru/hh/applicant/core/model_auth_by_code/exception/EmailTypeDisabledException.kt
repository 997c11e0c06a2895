/*
 * One shared error object for otp_auth_by_email_disabled; deserialized copies resolve back to this
 * instance.
 */
package ru.hh.applicant.core.model_auth_by_code.exception

object EmailTypeDisabledException : AuthRegByCodeApiException("otp_auth_by_email_disabled") {
    private fun readResolve(): Any = EmailTypeDisabledException
}
