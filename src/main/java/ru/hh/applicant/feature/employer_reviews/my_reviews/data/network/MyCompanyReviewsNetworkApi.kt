package ru.hh.applicant.feature.employer_reviews.my_reviews.data.network

import io.reactivex.Single
import retrofit2.http.GET
import ru.hh.applicant.feature.employer_reviews.my_reviews.data.network.model.MyCompanyReviewsNetwork

interface MyCompanyReviewsNetworkApi {

    /**
     * The reviews of companies the signed-in user left, newest first.
     */
    @GET("employer_reviews/mine")
    fun getMyReviews(): Single<MyCompanyReviewsNetwork>
}
