package ru.hh.applicant.feature.auth.screen.ui.auth_type.base

/**
 * A sign-in type screen's state: the buttons it shows, in their order.
 */
data class AuthButtonsState(
    val publicAuthButtons: List<AuthButtonUiModel> = emptyList(),
)
