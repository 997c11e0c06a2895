package ru.hh.applicant.core.feedback.employer.reviews.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The server's summary of an employer's reviews, with the reviews it shows.
 */
@Serializable
data class RaldaZoNetwork(
    @SerialName("total_rating")
    val totalRating: Float? = null,
    @SerialName("reviews_count")
    val reviewsCount: Int? = null,
    @SerialName("reviews_are_hidden")
    val reviewsAreHidden: Boolean? = null,
    @SerialName("is_open_employer")
    val isOpenEmployer: Boolean? = null,
    @SerialName("reviews")
    val reviews: List<Review>? = null,
) {
    /** One review: its title, its author's position and the rating it gives. */
    @Serializable
    data class Review(
        @SerialName("title")
        val title: String? = null,
        @SerialName("position")
        val position: String? = null,
        @SerialName("total_rating")
        val totalRating: Float? = null,
    )
}
