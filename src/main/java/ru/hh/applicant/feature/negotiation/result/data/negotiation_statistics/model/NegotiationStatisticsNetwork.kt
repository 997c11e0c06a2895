package ru.hh.applicant.feature.negotiation.result.data.negotiation_statistics.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NegotiationStatisticsNetwork(
    @SerialName("responses_streak")
    val responsesStreak: ResponsesStreakNetwork? = null,
)

@Serializable
data class ResponsesStreakNetwork(
    val count: Int,
    val goal: Int,
)
