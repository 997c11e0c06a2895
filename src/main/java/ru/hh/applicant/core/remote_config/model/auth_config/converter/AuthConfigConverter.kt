/*
 * Maps the decoded auth section of remote config onto AuthConfig, passing the host through
 * unchanged.
 */
package ru.hh.applicant.core.remote_config.model.auth_config.converter

import app.auth.AuthConfig
import ru.hh.applicant.core.remote_config.model.auth_config.network.AuthConfigNetwork
import toothpick.InjectConstructor

@InjectConstructor
class AuthConfigConverter {
    fun convert(item: AuthConfigNetwork) = AuthConfig(
        authHost = item.authHost,
        isGoogleAuthEnabled = item.isGoogleAuthEnabled ?: true
    )
}
