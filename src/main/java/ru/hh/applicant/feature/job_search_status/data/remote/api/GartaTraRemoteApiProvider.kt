/*
 * Toothpick provider of GartaTraRemoteApi: each get call asks NetworkApiBuilder to create the
 * Retrofit API for the interface.
 */
package ru.hh.applicant.feature.job_search_status.data.remote.api

import javax.inject.Provider
import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import toothpick.InjectConstructor

@InjectConstructor
class GartaTraRemoteApiProvider(
    private val apiBuilder: NetworkApiBuilder,
) : Provider<GartaTraRemoteApi> {
    override fun get(): GartaTraRemoteApi = apiBuilder.createApi(GartaTraRemoteApi::class)
}
