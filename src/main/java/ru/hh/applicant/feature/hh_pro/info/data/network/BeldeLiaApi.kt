/*
 * Declares the Retrofit endpoints for reading BeldeLia subscription info, starting, renewing or
 * cancelling a subscription, and checking a payment order's status. Each call returns an RxJava
 * Single, which emits the parsed body once or an error, and sends nothing until it is subscribed.
 */
package ru.hh.applicant.feature.hh_pro.info.data.network

import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import ru.hh.applicant.feature.hh_pro.info.data.network.model.BeldeLiaInfoNetwork
import ru.hh.applicant.feature.hh_pro.info.data.network.model.BeldeLiaPaymentCheckResultNetwork
import ru.hh.applicant.feature.hh_pro.info.data.network.model.BeldeLiaPaymentInitNetwork
import ru.hh.applicant.feature.hh_pro.info.data.network.model.BeldeLiaSubscriptionNetwork
import ru.hh.applicant.feature.hh_pro.info.data.network.model.request.BeldeLiaPaymentInitBodyRequest

internal interface BeldeLiaApi {

    @GET("beldelia/subscriptions")
    fun getBeldeLiaInfo(): Single<BeldeLiaInfoNetwork>

    /**
     * This uses the same path as the GET above, so only the POST method and the request body
     * select starting a subscription.
     */
    @POST("beldelia/subscriptions")
    fun initSubscription(
        @Body body: BeldeLiaPaymentInitBodyRequest,
    ): Single<BeldeLiaPaymentInitNetwork>

    /**
     * Retrofit URL-encodes subscriptionId into the path, so an id such as "a/b" stays one segment.
     */
    @POST("beldelia/subscriptions/{subscription_id}/renew")
    fun renewSubscription(
        @Path("subscription_id") subscriptionId: String,
    ): Single<BeldeLiaSubscriptionNetwork>

    @POST("beldelia/subscriptions/{subscription_id}/cancel")
    fun cancelSubscription(
        @Path("subscription_id") subscriptionId: String,
    ): Single<BeldeLiaSubscriptionNetwork>

    @GET("applicant_service/payment/check_order_status/{order_code}")
    fun checkPayment(@Path("order_code") orderCode: String): Single<BeldeLiaPaymentCheckResultNetwork>
}
