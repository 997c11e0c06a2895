/*
 * javax.inject Provider that lets Toothpick supply NegotiationStatisticsApi by asking the network
 * builder for a Retrofit implementation.
 */
package ru.hh.applicant.feature.negotiation.result.data.negotiation_statistics

import javax.inject.Provider
import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import toothpick.InjectConstructor

@InjectConstructor
class NegotiationStatisticsApiProvider(
    private val apiBuilder: NetworkApiBuilder,
) : Provider<NegotiationStatisticsApi> {
    /**
     * Each call asks the builder again rather than returning a stored api.
     */
    override fun get(): NegotiationStatisticsApi = apiBuilder.createApi(NegotiationStatisticsApi::class)
}
