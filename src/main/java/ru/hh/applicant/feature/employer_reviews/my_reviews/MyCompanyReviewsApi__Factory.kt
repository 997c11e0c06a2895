/*
 * Toothpick factory for MyCompanyReviewsApi: resolves MyCompanyReviewsRepository from the target
 * scope, here the scope passed in, and hands it to the constructor; all annotation flags are
 * false.
 */
package ru.hh.applicant.feature.employer_reviews.my_reviews

import ru.hh.applicant.feature.employer_reviews.my_reviews.data.MyCompanyReviewsRepository
import toothpick.Factory
import toothpick.Scope

class MyCompanyReviewsApi__Factory : Factory<MyCompanyReviewsApi> {
    override fun hasScopeAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    /**
     * reset() clears the repository resolved here. The reviews that screen() then shows are
     * affected only if that scope hands out this same repository.
     */
    override fun createInstance(scope: Scope): MyCompanyReviewsApi =
        MyCompanyReviewsApi(repository = getTargetScope(scope).getInstance(MyCompanyReviewsRepository::class.java))

    override fun getTargetScope(scope: Scope) = scope
}
