package ru.hh.applicant.feature.negotiation.core.network.api

import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import ru.hh.applicant.feature.negotiation.core.network.model.NegotiationCreateNetwork
import ru.hh.applicant.feature.negotiation.core.network.model.NegotiationListNetwork
import ru.hh.applicant.feature.negotiation.core.network.model.NegotiationNetwork

/**
 * The applicant's responses on the server.
 */
interface NegotiationApi {

    @GET("/negotiations")
    fun getVacancyNegotiations(@Query("vacancy_id") vacancyId: String): Single<NegotiationListNetwork>

    /** The applicant's responses in [status], latest first, one page of [perPage]; only those with news when [hasUpdates]. */
    @GET("/negotiations")
    fun getNegotiations(
        @Query("page") page: Int,
        @Query("per_page") perPage: Int,
        @Query("has_updates") hasUpdates: Boolean,
        @Query("order_by") orderBy: String?,
        @Query("status") status: String,
        @Query("with_generated_collections") withGeneratedCollections: Boolean,
        @Query("with_job_search_status") withJobSearchStatus: Boolean,
        @Query("with_chat_info") withChatInfo: Boolean,
    ): Single<Response<NegotiationListNetwork>>

    @GET("/negotiations/{id}")
    fun getNegotiation(@Path("id") negotiationId: String): Single<NegotiationNetwork>

    @POST("/negotiations")
    fun createNegotiation(@Body negotiation: NegotiationCreateNetwork): Single<NegotiationNetwork>

    /** Drops the response from the applicant's list. */
    @DELETE("/negotiations/{id}")
    fun deleteNegotiation(@Path("id") negotiationId: String): Completable

    /** The applicant withdraws the response: it goes to the discarded ones. */
    @POST("/negotiations/{id}/decline")
    fun declineNegotiation(@Path("id") negotiationId: String): Completable
}
