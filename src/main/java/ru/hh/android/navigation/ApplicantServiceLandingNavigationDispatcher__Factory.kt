/*
 * Builds the service landing dispatcher for Toothpick, resolving RootNavigationDispatcher from the
 * target scope, so landings reach the root's shared bus.
 */
package ru.hh.android.navigation

import toothpick.Factory
import toothpick.Scope

class ApplicantServiceLandingNavigationDispatcher__Factory : Factory<ApplicantServiceLandingNavigationDispatcher> {
    override fun hasScopeAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun createInstance(scope: Scope): ApplicantServiceLandingNavigationDispatcher =
        ApplicantServiceLandingNavigationDispatcher(getTargetScope(scope).getInstance(RootNavigationDispatcher::class.java))

    /**
     * Returns the scope it is given, so the dispatcher is built in the scope that asks for it.
     */
    override fun getTargetScope(scope: Scope) = scope
}
