package mentormodel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A mentor of the marketplace as the server lists them: who they are, their rating from the
 * reviews, the topics they work on and the lowest price of their services.
 */
@Serializable
data class MentorItem(
    val id: String,
    val name: String,
    val position: String = "",
    val description: String = "",
    @SerialName("photo_url") val photoUrl: String? = null,
    val rating: Float? = null,
    @SerialName("review_count") val reviewCount: Int = 0,
    val tags: List<String> = emptyList(),
    @SerialName("min_price") val minPrice: Int? = null,
)
