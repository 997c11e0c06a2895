package ru.hh.applicant.core.model_auth_by_code

/**
 * Why a confirmation code entered was not taken.
 */
enum class CodeConfirmationError {
    Wrong,
    Expired,
}
