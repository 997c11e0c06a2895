package ru.hh.applicant.core.feedback.employer.reviews.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The server's summary of an employer's reviews, with the reviews it shows and the benefits they name.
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
    @SerialName("benefits")
    val benefits: List<Benefit>? = null,
    @SerialName("is_free_widget")
    val isFreeWidget: Boolean? = null,
    @SerialName("alternate_url")
    val alternateUrl: String? = null,
    @SerialName("recommendations_percent")
    val recommendationsPercent: Int? = null,
) {
    /** One review: its title, its author's position, the rating it gives, its pros and when it was written. */
    @Serializable
    data class Review(
        @SerialName("title")
        val title: String? = null,
        @SerialName("position")
        val position: String? = null,
        @SerialName("total_rating")
        val totalRating: Float? = null,
        @SerialName("pros")
        val pros: String? = null,
        @SerialName("created_at")
        val createdAt: String? = null,
    )

    /** A benefit the reviews name: its id, name and picture. */
    @Serializable
    data class Benefit(
        @SerialName("id")
        val id: String? = null,
        @SerialName("name")
        val name: String? = null,
        @SerialName("image_url")
        val imageUrl: String? = null,
    )
}
