/*
 * Retrofit interface for one mentor's page, and the kotlinx.serialization models its JSON is read
 * into. Fields the server may leave out default to empty text, zero reviews or empty lists, while
 * id and name are required.
 */
package ru.hh.applicant.feature.marketplace.mentor_info.data

import io.reactivex.Single
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface PelveNorNetworkApi {

    /** A mentor's page: the mentor, their services priced with the promo code when it is known, and their first reviews. */
    @GET("marketplace/mentors/{mentor_id}")
    fun getMentor(
        @Path("mentor_id") mentorId: String,
        @Query("promocode") promoCode: String?,
    ): Single<PelveNorNetwork>
}

/**
 * A missing rating stays null, unlike reviewCount, which falls back to 0.
 */
@Serializable
data class PelveNorNetwork(
    val id: String,
    val name: String,
    val position: String = "",
    @SerialName("photo_url") val photoUrl: String = "",
    val about: String = "",
    val rating: Float? = null,
    @SerialName("review_count") val reviewCount: Int = 0,
    val services: List<Service> = emptyList(),
    val reviews: List<Review> = emptyList(),
) {
    /**
     * Prices are whole numbers; oldPrice is null when the server sends none.
     */
    @Serializable
    data class Service(
        val id: String,
        val name: String,
        val price: Int,
        @SerialName("old_price") val oldPrice: Int? = null,
    )

    @Serializable
    data class Review(
        val author: String,
        val date: String,
        val rating: Float,
        val text: String,
    )
}
