/*
 * Turns API error lists from the code-based login and registration endpoints into typed auth
 * exceptions. convert first checks whether any error in the list has one of the recognized types.
 * Only then does it map the first error through an ordered chain of type/value predicates. A list
 * whose first error matches no predicate yields null, even when a later error passed the type
 * check. For first and last name errors, the reason string is matched against
 * RegFieldValidationError. An unknown reason is logged and mapped to UNKNOWN.
 */
package auth.regbycode.errors

import logging.Logger
import apierror.ApiErrorConverter
import ru.hh.applicant.core.model_auth_by_code.RegField
import ru.hh.applicant.core.model_auth_by_code.RegFieldValidationError
import ru.hh.applicant.core.model_auth_by_code.exception.AccountNotFoundException
import ru.hh.applicant.core.model_auth_by_code.exception.AuthRegByCodeApiException
import ru.hh.applicant.core.model_auth_by_code.exception.BadArgumentRegFieldException
import ru.hh.applicant.core.model_auth_by_code.exception.BadLoginException
import ru.hh.applicant.core.model_auth_by_code.exception.ConfirmationCodeExpiredException
import ru.hh.applicant.core.model_auth_by_code.exception.EmailTypeDisabledException
import ru.hh.applicant.core.model_auth_by_code.exception.EmployerNotAllowedException
import ru.hh.applicant.core.model_auth_by_code.exception.EmptyLoginException
import ru.hh.applicant.core.model_auth_by_code.exception.LoginTemporarilyBlockedException
import ru.hh.applicant.core.model_auth_by_code.exception.PhoneCountryNotSupportedException
import ru.hh.applicant.core.model_auth_by_code.exception.PhoneTypeDisabledException
import ru.hh.applicant.core.model_auth_by_code.exception.TooEarlyRequestCodeException
import ru.hh.applicant.core.model_auth_by_code.exception.UnexpectedUserTypeException
import ru.hh.applicant.core.model_auth_by_code.exception.UserAlreadyExistsException
import ru.hh.applicant.core.model_auth_by_code.exception.WrongConfirmationCodeException
import ru.hh.shared.core.logger.NonFatalException
import ru.hh.shared.core.network.network_source.exception.ApiClientException
import ru.hh.shared.core.network.network_source.exception.ApiError
import ru.hh.shared.core.network.network_source.exception.ApiErrorList

/**
 * Recognizes errors by their type and value strings; the reason is read only for the
 * restricted-country check and the name validation errors.
 */
internal class AuthRegByCodeErrorMapper : ApiErrorConverter {

    /**
     * Returns null when the list is null or none of its errors has a recognized type, and also
     * when the first error matches no predicate.
     */
    override fun convert(
        apiErrorList: ApiErrorList?,
        httpErrorStatusCode: Int
    ): ApiClientException? {
        return if (apiErrorList.isAuthRegByCodeError()) {
            apiErrorList.mapToApiException()
        } else null
    }

    // Only the first error of the list decides the resulting exception
    private fun ApiErrorList?.mapToApiException(): AuthRegByCodeApiException? {
        // A null list, null errors or an empty list all give null.
        return this?.errors?.firstOrNull()?.run {
            // Order matters where predicates overlap. For example, bad_argument/phone with reason
            // RESTRICTED_COUNTRY matches isCountryNotSupported first and becomes
            // PhoneCountryNotSupportedException, not the BadLoginException of the later
            // isPhoneError branch.
            when {
                isEmptyLogin() -> EmptyLoginException
                isBadLoginError() -> BadLoginException
                isTooEarlyRequest() -> TooEarlyRequestCodeException
                isEmailTypeDisabled() -> EmailTypeDisabledException
                isPhoneTypeDisabled() -> PhoneTypeDisabledException
                isCountryNotSupported() -> PhoneCountryNotSupportedException
                isAccountNotFound() -> AccountNotFoundException
                isWrongConfirmationCode() -> WrongConfirmationCodeException
                isConfirmationCodeExpired() -> ConfirmationCodeExpiredException
                // bad_login coming from email login is reported as employer-not-allowed. bad_login
                // from the generate step was already caught as BadLoginException.
                isEmployerNotAllowed() || isEmailBadLogin() -> EmployerNotAllowedException
                isUserAlreadyExists() -> UserAlreadyExistsException
                isUnexpectedUserType() -> UnexpectedUserTypeException
                // Name errors keep which field failed and the parsed validation reason.
                isFirstNameError() -> BadArgumentRegFieldException(
                    RegField.FirstName,
                    parseValidationError()
                )

                isLastNameError() -> BadArgumentRegFieldException(
                    RegField.LastName,
                    parseValidationError()
                )

                isLoginTemporarilyBlocked() -> LoginTemporarilyBlockedException
                // Reached only by phone bad_argument errors that are not the restricted-country
                // case.
                isPhoneError() -> BadLoginException
                else -> null
            }
        }
    }

    private fun ApiError.parseValidationError(): RegFieldValidationError {
        // Picks the first entry whose reason string equals the error's reason; a null or unlisted
        // reason finds nothing.
        val validationError = RegFieldValidationError.entries.find { it.reason == this.reason }
        return if (validationError == null) {
            // An unknown reason does not fail the mapping. It is logged as non-fatal so that the
            // exception is still built.
            Logger.tag(LOG_TAG).error(
                NonFatalException("RegByCode field bad argument error parsing failed, unexpected reason: $reason")
            )
            return RegFieldValidationError.UNKNOWN
        } else validationError
    }

    private fun ApiErrorList?.isAuthRegByCodeError(): Boolean {
        // The trailing == true maps a null list or null errors to false.
        return this?.errors
            ?.any {
                // A single error of any of these types is enough for this converter to take the
                // list.
                it.type in listOf(
                    "email_authorization_generate",
                    "phone_authorization_generate",
                    "email_authorization_login",
                    "phone_authorization_login",
                    "email_authorization_registration",
                    "phone_authorization_registration",
                    "applicant_registration",
                    "bad_argument"
                )
            } == true
    }

    /**
     * Recognized only when it comes from the registration endpoint.
     */
    private fun ApiError.isUserAlreadyExists(): Boolean = type == "applicant_registration" &&
            value == "user_already_exists"

    private fun ApiError.isUnexpectedUserType(): Boolean = type == "email_authorization_login" &&
            value == "unexpected_user_type"

    /**
     * Recognized only when it comes from the login and registration endpoints.
     */
    private fun ApiError.isEmptyLogin(): Boolean = type == "bad_argument" &&
            value == "login"

    private fun ApiError.isFirstNameError(): Boolean = type == "bad_argument" &&
            value == "first_name"

    private fun ApiError.isLastNameError(): Boolean = type == "bad_argument" &&
            value == "last_name"

    private fun ApiError.isPhoneError(): Boolean = type == "bad_argument" &&
            value == "phone"

    /**
     * The same value is recognized from both the email and the phone login endpoints.
     */
    private fun ApiError.isLoginTemporarilyBlocked(): Boolean =
        (type == "email_authorization_login" || type == "phone_authorization_login") &&
                value == "login_temporarily_blocked"

    private fun ApiError.isEmailBadLogin(): Boolean = type == "email_authorization_login" &&
            value == "bad_login"

    private fun ApiError.isEmployerNotAllowed(): Boolean = type == "email_authorization_login" &&
            value == "employer_not_allowed"

    /**
     * Covers only the code generation step; email login bad_login is handled separately.
     */
    private fun ApiError.isBadLoginError(): Boolean =
        (type == "email_authorization_generate" || type == "phone_authorization_generate") &&
                value == "bad_login"

    private fun ApiError.isTooEarlyRequest(): Boolean =
        (type == "email_authorization_generate" || type == "phone_authorization_generate") &&
                value == "too_early"


    /**
     * Each channel has its own disabled value, so the type and value must agree.
     */
    private fun ApiError.isEmailTypeDisabled(): Boolean = type == "email_authorization_generate" &&
            value == "otp_auth_by_email_disabled"

    private fun ApiError.isPhoneTypeDisabled(): Boolean = type == "phone_authorization_generate" &&
            value == "otp_auth_by_phone_disabled"

    /**
     * Country restriction comes in two shapes: a bad_argument phone field error with reason
     * RESTRICTED_COUNTRY, or a phone generate error with value country_not_supported.
     */
    private fun ApiError.isCountryNotSupported(): Boolean {
        val field = reason == "RESTRICTED_COUNTRY" &&
                value == "phone" &&
                type == "bad_argument"

        val phone = type == "phone_authorization_generate" &&
                value == "country_not_supported"

        return field || phone
    }

    /**
     * Login endpoints only; registration errors with this value are not matched.
     */
    private fun ApiError.isAccountNotFound(): Boolean =
        (type == "email_authorization_login" || type == "phone_authorization_login") &&
                value == "account_not_found"

    private fun ApiError.isWrongConfirmationCode(): Boolean = type == "bad_argument" &&
            value == "confirmation_code"

    /**
     * Expiry is recognized from both the login and the registration endpoints of either channel.
     */
    private fun ApiError.isConfirmationCodeExpired(): Boolean =
        type in listOf(
            "email_authorization_login",
            "phone_authorization_login",
            "email_authorization_registration",
            "phone_authorization_registration"
        ) && value == "confirmation_code_expired"

    companion object {
        /**
         * Tag used when logging validation reasons that cannot be parsed.
         */
        private const val LOG_TAG = "AuthRegByCodeErrorConv"
    }
}
