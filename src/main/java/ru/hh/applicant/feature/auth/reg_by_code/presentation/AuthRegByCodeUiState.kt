package ru.hh.applicant.feature.auth.reg_by_code.presentation

import auth.code.confirm.AuthCodeConfirmUiState

/**
 * The sign-in's screen: the login it opened with or the one a code went to, whether a request is
 * under way, what went wrong with the last one, and the code's confirmation once a code was sent.
 */
internal data class AuthRegByCodeUiState(
    val login: String,
    val isShowProgress: Boolean = false,
    val errorText: String? = null,
    val codeConfirm: AuthCodeConfirmUiState? = null,
)
