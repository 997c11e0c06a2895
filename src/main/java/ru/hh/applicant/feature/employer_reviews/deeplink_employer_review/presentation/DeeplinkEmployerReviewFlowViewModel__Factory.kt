/*
 * Toothpick factory for DeeplinkEmployerReviewFlowViewModel: it looks up the review params and the
 * network API in the given scope and hands them to the constructor.
 */
package ru.hh.applicant.feature.employer_reviews.deeplink_employer_review.presentation

import ru.hh.applicant.feature.employer_reviews.deeplink_employer_review.DeeplinkEmployerReviewParams
import ru.hh.applicant.feature.employer_reviews.deeplink_employer_review.data.network.DeeplinkEmployerReviewNetworkApi
import toothpick.Factory
import toothpick.Scope

class DeeplinkEmployerReviewFlowViewModel__Factory : Factory<DeeplinkEmployerReviewFlowViewModel> {
    override fun createInstance(scope: Scope): DeeplinkEmployerReviewFlowViewModel {
        val targetScope = getTargetScope(scope)
        // The arguments are positional, so they must stay in the constructor's order, params first
        // and then the API.
        return DeeplinkEmployerReviewFlowViewModel(
            targetScope.getInstance(DeeplinkEmployerReviewParams::class.java),
            targetScope.getInstance(DeeplinkEmployerReviewNetworkApi::class.java),
        )
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    /**
     * With every annotation flag false, Toothpick keeps no single instance, and each call
     * constructs a new view model.
     */
    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}
