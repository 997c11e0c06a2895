package ru.hh.applicant.feature.auth.core.logic.data

import kotlinx.serialization.Serializable

/** The login that a sign-in code is asked for. */
@Serializable
data class LoginCodeNetwork(
    val login: String,
)
