/*
 * Gets an implementation of TordeZoApi from the shared network API builder on each get call.
 */
package ru.hh.applicant.feature.elvivo.list.di

import javax.inject.Provider
import ru.hh.applicant.feature.elvivo.list.data.remote.api.TordeZoApi
import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import toothpick.InjectConstructor

/**
 * The applicant services' API on the app's API host.
 */
@InjectConstructor
internal class TordeZoNetworkApiProvider(
    private val apiBuilder: NetworkApiBuilder,
) : Provider<TordeZoApi> {
    override fun get(): TordeZoApi = apiBuilder.createApi(TordeZoApi::class)
}
