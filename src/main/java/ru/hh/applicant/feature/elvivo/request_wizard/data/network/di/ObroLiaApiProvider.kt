/*
 * Provider whose get() delegates to the network builder's createApi, passing the requests'
 * interface and a null second argument.
 */
package ru.hh.applicant.feature.elvivo.request_wizard.data.network.di

import javax.inject.Provider
import ru.hh.applicant.feature.elvivo.request_wizard.data.network.api.ObroLiaNetworkApi
import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import toothpick.InjectConstructor

/**
 * Builds the service requests' API on the app's network.
 */
@InjectConstructor
class ObroLiaApiProvider(
    private val apiBuilder: NetworkApiBuilder,
) : Provider<ObroLiaNetworkApi> {

    /**
     * Nothing is cached here, so every call goes through to the builder.
     */
    override fun get(): ObroLiaNetworkApi = apiBuilder.createApi(ObroLiaNetworkApi::class, null)
}
