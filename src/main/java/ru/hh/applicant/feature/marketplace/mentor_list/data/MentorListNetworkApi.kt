package ru.hh.applicant.feature.marketplace.mentor_list.data

import io.reactivex.Single
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import mentorfilters.FiltersDictionary
import mentormodel.MentorItem
import retrofit2.http.GET
import retrofit2.http.Query

interface MentorListNetworkApi {

    /**
     * A page of the marketplace's mentors, of a purpose and of any of the professional categories
     * when given (their ids joined by commas), priced with the promo code when it is known.
     */
    @GET("marketplace/mentors")
    fun getMentors(
        @Query("page") page: Int,
        @Query("per_page") perPage: Int,
        @Query("purpose_id") purposeId: String?,
        @Query("category_ids") categoryIds: String?,
        @Query("promocode") promoCode: String?,
    ): Single<MentorListNetwork>

    /** The purposes and professional categories the mentors can be filtered by. */
    @GET("marketplace/mentors/filters")
    fun getFilters(): Single<FiltersDictionary>
}

@Serializable
data class MentorListNetwork(
    val items: List<MentorItem> = emptyList(),
    val found: Int = 0,
    val page: Int = 0,
    val pages: Int = 0,
    @SerialName("per_page") val perPage: Int = 0,
)
