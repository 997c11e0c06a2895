package ru.hh.applicant.feature.auth.screen.ui.auth_type.base

import ru.hh.applicant.feature.auth.screen.data.model.AuthButtonsType

/**
 * One sign-in button: the way to sign in it stands for and its title.
 */
data class AuthButtonUiModel(
    val type: AuthButtonsType,
    val title: String,
)
