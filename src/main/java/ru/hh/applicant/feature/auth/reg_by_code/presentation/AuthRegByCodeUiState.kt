package ru.hh.applicant.feature.auth.reg_by_code.presentation

/**
 * The sign-in's screen: the login it opened with, whether a sign-in is under way, and what went
 * wrong with the last one.
 */
internal data class AuthRegByCodeUiState(
    val login: String,
    val isShowProgress: Boolean = false,
    val errorText: String? = null,
)
