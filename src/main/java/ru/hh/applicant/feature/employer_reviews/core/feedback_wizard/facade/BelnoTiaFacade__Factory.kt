/*
 * Builds BelnoTiaFacade for Toothpick with the ResultRouter from the requesting scope. No caching
 * annotation is reported, so each lookup makes a new facade, and its cityRequestCode starts as
 * null.
 */
package ru.hh.applicant.feature.employer_reviews.core.feedback_wizard.facade

import outer.ResultRouter
import toothpick.Factory
import toothpick.Scope

class BelnoTiaFacade__Factory : Factory<BelnoTiaFacade> {
    override fun createInstance(scope: Scope): BelnoTiaFacade {
        val targetScope = getTargetScope(scope)
        return BelnoTiaFacade(targetScope.getInstance(ResultRouter::class.java))
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}
