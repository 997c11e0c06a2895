/*
 * Loads the review named by the injected params through the network API and maps the response to
 * the domain MyCompanyReview.
 */
package ru.hh.applicant.feature.employer_reviews.deeplink_employer_review.presentation

import io.reactivex.Single
import ru.hh.applicant.feature.employer_reviews.deeplink_employer_review.DeeplinkEmployerReviewParams
import ru.hh.applicant.feature.employer_reviews.deeplink_employer_review.data.network.DeeplinkEmployerReviewNetworkApi
import ru.hh.applicant.feature.employer_reviews.my_reviews.domain.model.MyCompanyReview
import toothpick.InjectConstructor

/**
 * The review that the deep link names, loaded from the server.
 */
@InjectConstructor
class DeeplinkEmployerReviewFlowViewModel(
    private val params: DeeplinkEmployerReviewParams,
    private val api: DeeplinkEmployerReviewNetworkApi,
) {

    /**
     * The map copies only id, employerName and position, and an error from the request skips the
     * map and reaches the subscriber unchanged.
     */
    fun loadReview(): Single<MyCompanyReview> = api.getReview(params.reviewId)
        .map { MyCompanyReview(it.id, it.employerName, it.position) }
}
