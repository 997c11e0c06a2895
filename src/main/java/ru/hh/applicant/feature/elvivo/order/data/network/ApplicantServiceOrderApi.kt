/*
 * Retrofit interface that fetches one order, with the service id and order code put into the path.
 */
package ru.hh.applicant.feature.elvivo.order.data.network

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import ru.hh.applicant.feature.elvivo.order.data.network.model.ApplicantServiceOrderNetwork

/**
 * The orders of the paid services on the server.
 */
internal interface ApplicantServiceOrderApi {

    /**
     * The path has no leading slash, so it resolves against the base URL's full path.
     */
    @GET("applicant_services/{service_id}/orders/{order_code}")
    fun getOrder(
        @Path("service_id") serviceId: String,
        @Path("order_code") orderCode: String,
    ): Single<ApplicantServiceOrderNetwork>
}
