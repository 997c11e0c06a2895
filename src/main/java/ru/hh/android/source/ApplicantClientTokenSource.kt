/*
 * Implements ClientTokenProvider by reading the client token from AppFeatureConfig's API client
 * info on every call, so no value is cached here.
 */
package ru.hh.android.source

import appconfig.AppFeatureConfig
import ru.hh.shared.core.network.interceptor.ClientTokenProvider
import toothpick.InjectConstructor

@InjectConstructor
class ApplicantClientTokenSource(
    private val config: AppFeatureConfig,
) : ClientTokenProvider {
    override fun getClientToken(): String {
        return config.apiSettings().clientInfo().clientToken()
    }
}
