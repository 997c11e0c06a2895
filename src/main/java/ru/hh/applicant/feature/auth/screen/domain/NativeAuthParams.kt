package ru.hh.applicant.feature.auth.screen.domain

import java.io.Serializable
import ru.hh.applicant.feature.auth.core.domain.model.AuthRequestParams

/**
 * A sign-in in the app itself with a login and password, for the request that asked for it.
 */
data class NativeAuthParams(
    val requestParams: AuthRequestParams,
    val login: String,
    val password: String = "",
) : Serializable
