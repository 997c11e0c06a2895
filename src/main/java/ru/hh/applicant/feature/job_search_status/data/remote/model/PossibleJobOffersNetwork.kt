package ru.hh.applicant.feature.job_search_status.data.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PossibleJobOffersNetwork(
    @SerialName("sorted_employers")
    val sortedEmployers: List<SortedEmployerNetwork> = emptyList(),
)

@Serializable
data class SortedEmployerNetwork(
    val id: String? = null,
    val name: String? = null,
)
