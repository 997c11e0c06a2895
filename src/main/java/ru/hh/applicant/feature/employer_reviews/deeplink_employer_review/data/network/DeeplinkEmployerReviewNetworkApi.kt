package ru.hh.applicant.feature.employer_reviews.deeplink_employer_review.data.network

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import ru.hh.applicant.feature.employer_reviews.my_reviews.data.network.model.MyCompanyReviewNetwork

interface DeeplinkEmployerReviewNetworkApi {

    /**
     * One review of a company that the signed-in user left.
     */
    @GET("employer_reviews/mine/{id}")
    fun getReview(@Path("id") reviewId: String): Single<MyCompanyReviewNetwork>
}
