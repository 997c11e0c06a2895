/*
 * Toothpick factory for DeeplinkEmployerReviewApi, which has no constructor dependencies.
 */
package ru.hh.applicant.feature.employer_reviews.deeplink_employer_review.facade

import toothpick.Factory
import toothpick.Scope

class DeeplinkEmployerReviewApi__Factory : Factory<DeeplinkEmployerReviewApi> {
    /**
     * The scope argument goes unused because the API takes no parameters, and each call returns a
     * new instance.
     */
    override fun createInstance(scope: Scope): DeeplinkEmployerReviewApi = DeeplinkEmployerReviewApi()

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}
