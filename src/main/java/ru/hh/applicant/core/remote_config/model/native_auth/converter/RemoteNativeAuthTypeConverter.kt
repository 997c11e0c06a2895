/*
 * Maps the server's list of native sign-in network names to SocialType values.
 */
package ru.hh.applicant.core.remote_config.model.native_auth.converter

import auth.config.RemoteNativeAuthTypeConfig
import ru.hh.applicant.core.model.auth.SocialType
import ru.hh.applicant.core.remote_config.model.native_auth.network.RemoteNativeAuthTypeConfigNetwork

/**
 * Names of no known social network are dropped.
 */
class RemoteNativeAuthTypeConverter {
    /**
     * A missing types list gives an empty config, and known names keep the server's order,
     * duplicates included.
     */
    fun convert(item: RemoteNativeAuthTypeConfigNetwork) =
        RemoteNativeAuthTypeConfig(item.types.orEmpty().mapNotNull(SocialType::fromName))
}
