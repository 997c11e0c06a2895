package ru.hh.applicant.feature.phone_verification.presentation.model

/**
 * Whether a new code may be asked for now (the button) or only later (the time left).
 */
enum class CodeResendViewType {
    RESEND_BUTTON,
    TIME_TO_RESEND_DESCRIPTION,
}
