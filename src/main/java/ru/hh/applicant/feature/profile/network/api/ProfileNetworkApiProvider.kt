/*
 * Toothpick provider for the Retrofit profile API: each get call builds a new one through
 * NetworkApiBuilder.
 */
package ru.hh.applicant.feature.profile.network.api

import javax.inject.Provider
import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import toothpick.InjectConstructor

@InjectConstructor
internal class ProfileNetworkApiProvider(
    private val apiBuilder: NetworkApiBuilder,
) : Provider<ProfileNetworkApi> {
    override fun get(): ProfileNetworkApi = apiBuilder.createApi(ProfileNetworkApi::class, null)
}
