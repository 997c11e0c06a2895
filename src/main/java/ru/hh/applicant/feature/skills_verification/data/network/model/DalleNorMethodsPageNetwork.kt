package ru.hh.applicant.feature.skills_verification.data.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One page of the verification methods found for the applicant.
 */
@Serializable
internal data class DalleNorMethodsPageNetwork(
    @SerialName("items")
    val items: List<DalleNorMethodNetwork> = emptyList(),
    @SerialName("page")
    val page: Int = 0,
    @SerialName("pages")
    val pages: Int = 0,
    @SerialName("found")
    val found: Int = 0,
    @SerialName("per_page")
    val perPage: Int = 0,
)
