/*
 * Builds ApplicantAuthRouter for Toothpick, using the RootSmartRouter from the scope it is asked
 * in.
 */
package ru.hh.applicant.feature.auth.screen.routing

import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName")
class ApplicantAuthRouter__Factory : Factory<ApplicantAuthRouter> {
    /**
     * All flags are false, so no annotation keeps one router per scope; sharing a single router
     * needs a binding.
     */
    override fun createInstance(scope: Scope): ApplicantAuthRouter {
        val targetScope = getTargetScope(scope)
        return ApplicantAuthRouter(targetScope.getInstance(ru.hh.android.feature.root.RootSmartRouter::class.java))
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}
