package ru.hh.applicant.feature.auth.reg_by_code.presentation.auth_code_confirm.model

import java.io.Serializable

/**
 * What the code confirmation screen opens with: full screen or not, and the code sent.
 */
data class AuthCodeConfirmParams(
    val isFullScreenMode: Boolean,
    val code: String,
) : Serializable
