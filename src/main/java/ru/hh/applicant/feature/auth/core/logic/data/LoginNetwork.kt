/*
 * The body of the sign-in token request: a login and its password.
 */
package ru.hh.applicant.feature.auth.core.logic.data

import kotlinx.serialization.Serializable

@Serializable
data class LoginNetwork(
    val login: String,
    val password: String,
)
