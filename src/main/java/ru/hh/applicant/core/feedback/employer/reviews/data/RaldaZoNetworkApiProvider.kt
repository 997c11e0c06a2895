/*
 * Hands the injector a RaldaZoNetworkApi made by the shared NetworkApiBuilder, asking the builder
 * again on each get().
 */
package ru.hh.applicant.core.feedback.employer.reviews.data

import javax.inject.Provider
import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import toothpick.InjectConstructor

@InjectConstructor
class RaldaZoNetworkApiProvider(
    private val apiBuilder: NetworkApiBuilder,
) : Provider<RaldaZoNetworkApi> {
    override fun get(): RaldaZoNetworkApi = apiBuilder.createApi(RaldaZoNetworkApi::class)
}
