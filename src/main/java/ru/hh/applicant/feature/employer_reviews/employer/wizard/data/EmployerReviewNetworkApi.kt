package ru.hh.applicant.feature.employer_reviews.employer.wizard.data

import io.reactivex.Completable
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The employer reviews the applicant sends to the server.
 */
interface EmployerReviewNetworkApi {

    @POST("employer_reviews")
    fun sendReview(@Body review: EmployerReviewRequestNetwork): Completable
}
