/*
 * Toothpick factory for DeeplinkEmployerReviewNetworkApiProvider: it takes NetworkApiBuilder from
 * the given scope and constructs the provider with it.
 */
package ru.hh.applicant.feature.employer_reviews.deeplink_employer_review.data.network

import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import toothpick.Factory
import toothpick.Scope

class DeeplinkEmployerReviewNetworkApiProvider__Factory : Factory<DeeplinkEmployerReviewNetworkApiProvider> {
    override fun createInstance(scope: Scope): DeeplinkEmployerReviewNetworkApiProvider =
        DeeplinkEmployerReviewNetworkApiProvider(getTargetScope(scope).getInstance(NetworkApiBuilder::class.java))

    override fun getTargetScope(scope: Scope): Scope = scope

    /**
     * All annotation flags are false, so Toothpick treats the provider as unscoped and not a
     * singleton, and createInstance builds a fresh provider every time it runs.
     */
    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}
