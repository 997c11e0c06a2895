package ru.hh.applicant.feature.auth.core.logic.data

import kotlinx.serialization.Serializable

/**
 * The kinds of account ("applicant", "employer", "administrator"...) that a login has.
 */
@Serializable
data class AuthUserTypesNetwork(
    val items: List<String>,
)
