/*
 * Lets Toothpick obtain FavoriteNetworkApi by having the shared NetworkApiBuilder create it; each
 * get() asks the builder again.
 */
package ru.hh.applicant.feature.favorite.data

import javax.inject.Provider
import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import toothpick.InjectConstructor

@InjectConstructor
class FavoriteNetworkApiProvider(
    private val apiBuilder: NetworkApiBuilder,
) : Provider<FavoriteNetworkApi> {
    override fun get(): FavoriteNetworkApi = apiBuilder.createApi(FavoriteNetworkApi::class)
}
