/*
 * Retrofit interface whose one GET call delivers the body, decoded as
 * NegotiationStatisticsNetwork, through a Single that emits once or fails.
 */
package ru.hh.applicant.feature.negotiation.result.data.negotiation_statistics

import io.reactivex.Single
import retrofit2.http.GET
import ru.hh.applicant.feature.negotiation.result.data.negotiation_statistics.model.NegotiationStatisticsNetwork

/**
 * The server's statistics of the applicant's responses.
 */
interface NegotiationStatisticsApi {

    /**
     * A leading slash makes Retrofit resolve the path from the base URL's host root.
     */
    @GET("/negotiations/statistics")
    fun getNegotiationStatistics(): Single<NegotiationStatisticsNetwork>
}
