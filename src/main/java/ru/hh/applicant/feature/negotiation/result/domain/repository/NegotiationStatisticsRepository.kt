/*
 * Fetches negotiation statistics from the API and turns the response into a Bounds value through
 * the injected converter, all wrapped in one RxJava Single.
 */
package ru.hh.applicant.feature.negotiation.result.domain.repository

import streak.Bounds
import io.reactivex.Single
import javax.inject.Inject
import ru.hh.applicant.feature.negotiation.result.data.negotiation_statistics.NegotiationStatisticsApi
import ru.hh.applicant.feature.negotiation.result.data.negotiation_statistics.model.mapping.NegotiationStatisticsConverter

class NegotiationStatisticsRepository @Inject constructor(
    private val api: NegotiationStatisticsApi,
    private val converter: NegotiationStatisticsConverter
) {
    /**
     * The converter runs inside map, so it only sees a successful response; an API error reaches
     * the subscriber unchanged.
     */
    fun getResponsesStreak(): Single<Bounds> = api.getNegotiationStatistics().map(converter::convert)
}
