package ru.hh.applicant.feature.elvivo.request_wizard.data.network.api

import io.reactivex.Completable
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path
import ru.hh.applicant.feature.elvivo.request_wizard.data.network.model.ObroLiaRequestNetwork

/**
 * The service requests on the server: the request the applicant filled in for a paid order.
 */
interface ObroLiaNetworkApi {

    @POST("applicant_services/{service_id}/orders/{order_code}/request")
    fun sendRequest(
        @Path("service_id") serviceId: String,
        @Path("order_code") orderCode: String,
        @Body body: ObroLiaRequestNetwork,
    ): Completable
}
