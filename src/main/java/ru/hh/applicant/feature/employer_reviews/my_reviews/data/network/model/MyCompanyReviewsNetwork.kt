/*
 * Shapes the JSON of the user's reviews; a missing items field decodes as an empty list.
 */
package ru.hh.applicant.feature.employer_reviews.my_reviews.data.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The user's reviews as the server sends them.
 */
@Serializable
data class MyCompanyReviewsNetwork(
    val items: List<MyCompanyReviewNetwork> = emptyList(),
)

/**
 * Only id is required; employer_name and position fall back to empty strings.
 */
@Serializable
data class MyCompanyReviewNetwork(
    val id: String,
    @SerialName("employer_name") val employerName: String = "",
    val position: String = "",
)
