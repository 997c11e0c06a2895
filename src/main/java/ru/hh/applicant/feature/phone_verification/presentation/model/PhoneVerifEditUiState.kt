package ru.hh.applicant.feature.phone_verification.presentation.model

/**
 * What the phone verification screens show: the phone to get the code on, or the code to enter.
 */
sealed class PhoneVerifEditUiState {

    data class PhoneInput(
        val phone: String,
        val error: String?,
        val isLoading: Boolean,
        val isSubmitEnabled: Boolean,
    ) : PhoneVerifEditUiState()

    data class CodeInput(
        val phone: String,
        val codeHint: String,
        val isLoading: Boolean,
        val resendText: String,
        val resendViewType: CodeResendViewType,
        val error: String?,
    ) : PhoneVerifEditUiState()
}
