/*
 * Declares the Retrofit call for an employer's review summary, which arrives as one RxJava Single;
 * the id fills the path, so "42" requests employers/42/reviews/summary.
 */
package ru.hh.applicant.core.feedback.employer.reviews.data

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * An employer's reviews on the server.
 */
interface RaldaZoNetworkApi {

    @GET("employers/{id}/reviews/summary")
    fun getReviewsSummary(@Path("id") employerId: String): Single<RaldaZoNetwork>
}
