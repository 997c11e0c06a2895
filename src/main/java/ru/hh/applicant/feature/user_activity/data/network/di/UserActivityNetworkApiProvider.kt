/*
 * Lets Toothpick provide UserActivityNetworkApi by building it through the shared
 * NetworkApiBuilder.
 */
package ru.hh.applicant.feature.user_activity.data.network.di

import javax.inject.Provider
import ru.hh.applicant.feature.user_activity.data.network.UserActivityNetworkApi
import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import toothpick.InjectConstructor

@InjectConstructor
class UserActivityNetworkApiProvider(
    private val apiBuilder: NetworkApiBuilder,
) : Provider<UserActivityNetworkApi> {
    /**
     * Asks the builder for the api on every call, since the provider keeps no instance of its own.
     */
    override fun get(): UserActivityNetworkApi = apiBuilder.createApi(UserActivityNetworkApi::class, null)
}
