/*
 * Builds MyCompanyReviewsRepository for Toothpick, taking its NetworkApiBuilder from the scope it
 * is asked in.
 */
package ru.hh.applicant.feature.employer_reviews.my_reviews.data

import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import toothpick.Factory
import toothpick.Scope

class MyCompanyReviewsRepository__Factory : Factory<MyCompanyReviewsRepository> {
    /**
     * All five flags are false, so this factory marks no scope or singleton. The singleton binding
     * in MyCompanyReviewsModule is what keeps one repository.
     */
    override fun hasScopeAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun createInstance(scope: Scope): MyCompanyReviewsRepository =
        MyCompanyReviewsRepository(apiBuilder = getTargetScope(scope).getInstance(NetworkApiBuilder::class.java))

    override fun getTargetScope(scope: Scope) = scope
}
