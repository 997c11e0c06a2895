package ru.hh.applicant.core.model_auth_by_code.exception

import ru.hh.applicant.core.model_auth_by_code.RegField
import ru.hh.applicant.core.model_auth_by_code.RegFieldValidationError

/**
 * The server refused a registration field, for the given reason.
 */
class BadArgumentRegFieldException(
    val field: RegField,
    val validationError: RegFieldValidationError,
) : AuthRegByCodeApiException("bad_argument: $field, $validationError")
