/*
 * Supplies DeeplinkEmployerReviewNetworkApi to injection by having the shared NetworkApiBuilder
 * create it from the interface's class.
 */
package ru.hh.applicant.feature.employer_reviews.deeplink_employer_review.data.network

import javax.inject.Provider
import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import toothpick.InjectConstructor

@InjectConstructor
class DeeplinkEmployerReviewNetworkApiProvider(
    private val apiBuilder: NetworkApiBuilder,
) : Provider<DeeplinkEmployerReviewNetworkApi> {
    /**
     * Each get call asks the builder again, and nothing is cached here.
     */
    override fun get(): DeeplinkEmployerReviewNetworkApi = apiBuilder.createApi(DeeplinkEmployerReviewNetworkApi::class)
}
