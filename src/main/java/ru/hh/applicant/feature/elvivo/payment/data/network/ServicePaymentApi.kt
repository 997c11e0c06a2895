/*
 * Retrofit declarations for the paid service's payment, each returning a Single of a serializable
 * network model. Info is loaded either by service id or from the marketplace by expert. An order
 * is created by posting the user's choice, and both its payment and a promocode are checked by
 * code.
 */
package ru.hh.applicant.feature.elvivo.payment.data.network

import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import ru.hh.applicant.feature.elvivo.payment.data.network.model.ServicePaymentCheckNetwork
import ru.hh.applicant.feature.elvivo.payment.data.network.model.ServicePaymentInfoNetwork
import ru.hh.applicant.feature.elvivo.payment.data.network.model.ServicePaymentOrderNetwork
import ru.hh.applicant.feature.elvivo.payment.data.network.model.ServicePaymentOrderRequest
import ru.hh.applicant.feature.elvivo.payment.data.network.model.ServicePaymentPromocodeNetwork

/**
 * The paid services' payment on the server.
 */
internal interface ServicePaymentApi {

    /**
     * Retrofit leaves out any query parameter whose value is null, so a missing employer,
     * promocode or mentor service is not sent.
     */
    @GET("applicant_services/{service_id}/payment_info")
    fun getInfo(
        @Path("service_id") serviceId: String,
        @Query("employer_id") employerId: String?,
        @Query("promocode") promocode: String?,
        @Query("mentor_service_id") mentorServiceId: String?,
    ): Single<ServicePaymentInfoNetwork>

    @GET("marketplace/payment_info")
    fun getMarketplaceInfo(
        @Query("expert_id") expertId: String?,
        @Query("promocode") promocode: String?,
        @Query("mentor_service_id") mentorServiceId: String?,
    ): Single<ServicePaymentInfoNetwork>

    @POST("applicant_services/{service_id}/orders")
    fun createOrder(
        @Path("service_id") serviceId: String,
        @Body body: ServicePaymentOrderRequest,
    ): Single<ServicePaymentOrderNetwork>

    @GET("applicant_service/payment/check_order_status/{order_code}")
    fun checkPayment(@Path("order_code") orderCode: String): Single<ServicePaymentCheckNetwork>

    /**
     * Both values go in the path, so the code is URL-encoded as a path segment.
     */
    @GET("applicant_services/{service_id}/promocodes/{code}")
    fun checkPromocode(
        @Path("service_id") serviceId: String,
        @Path("code") code: String,
    ): Single<ServicePaymentPromocodeNetwork>
}
