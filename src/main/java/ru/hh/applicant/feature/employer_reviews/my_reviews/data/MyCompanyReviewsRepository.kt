/*
 * Loads the user's own company reviews from the server as MyCompanyReview values and keeps the
 * list in memory. getReviews answers from that list when one is held, and clear makes the next
 * call load again.
 */
package ru.hh.applicant.feature.employer_reviews.my_reviews.data

import io.reactivex.Single
import ru.hh.applicant.feature.employer_reviews.my_reviews.data.network.MyCompanyReviewsNetworkApi
import ru.hh.applicant.feature.employer_reviews.my_reviews.domain.model.MyCompanyReview
import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import toothpick.InjectConstructor

/**
 * The reviews the user left, from the server. The list loaded is kept until [clear]; a failed
 * load keeps nothing.
 */
@InjectConstructor
class MyCompanyReviewsRepository(
    private val apiBuilder: NetworkApiBuilder,
) {

    private val api: MyCompanyReviewsNetworkApi by lazy { apiBuilder.createApi(MyCompanyReviewsNetworkApi::class) }

    @Volatile
    private var loaded: List<MyCompanyReview>? = null

    /**
     * defer checks the kept list at subscription time, so each subscribe sees a list stored after
     * the Single was made.
     */
    fun getReviews(): Single<List<MyCompanyReview>> = Single.defer {
        // Any non-null list, even an empty one, is reused without a request.
        loaded?.let { Single.just(it) }
            ?: api.getMyReviews()
                .map { network -> network.items.map { MyCompanyReview(it.id, it.employerName, it.position) } }
                .doOnSuccess { loaded = it }
    }

    fun clear() {
        loaded = null
    }
}
