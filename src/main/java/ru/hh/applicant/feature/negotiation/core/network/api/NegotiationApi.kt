package ru.hh.applicant.feature.negotiation.core.network.api

import io.reactivex.Single
import retrofit2.http.Body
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

    @GET("/negotiations/{id}")
    fun getNegotiation(@Path("id") negotiationId: String): Single<NegotiationNetwork>

    @POST("/negotiations")
    fun createNegotiation(@Body negotiation: NegotiationCreateNetwork): Single<NegotiationNetwork>
}
