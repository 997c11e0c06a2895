/*
 * kotlinx.serialization models of the statistics response. A missing responses_streak decodes as
 * null and missing counts as 0, while a streak present in the body must carry both count and goal.
 */
package ru.hh.applicant.feature.negotiation.result.data.negotiation_statistics.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NegotiationStatisticsNetwork(
    @SerialName("responses_streak")
    val responsesStreak: ResponsesStreakNetwork? = null,
    @SerialName("total_count")
    val totalCount: Int = 0,
    @SerialName("new_count")
    val newCount: Int = 0,
)

@Serializable
data class ResponsesStreakNetwork(
    val count: Int,
    val goal: Int,
)
