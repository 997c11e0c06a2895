/*
 * Builds ApplicantServicesRouterImpl from the root and landing navigation dispatchers and
 * TordeZoDeps, all taken from the scope it is asked from. Every flag is false, so any reuse comes
 * from the singleton binding that TordeZoBindings declares for ApplicantServicesRouter.
 */
package ru.hh.android._mediator.elvivo

import ru.hh.android.navigation.ApplicantServiceLandingNavigationDispatcher
import ru.hh.android.navigation.RootNavigationDispatcher
import servicesdeps.TordeZoDeps
import toothpick.Factory
import toothpick.Scope

class ApplicantServicesRouterImpl__Factory : Factory<ApplicantServicesRouterImpl> {
    override fun hasScopeAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun createInstance(scope: Scope): ApplicantServicesRouterImpl {
        val targetScope = getTargetScope(scope)
        // The arguments follow the constructor's order: the root dispatcher, then the landing
        // dispatcher, then TordeZoDeps. A type the scope cannot provide makes getInstance throw
        // before the router exists.
        return ApplicantServicesRouterImpl(
            targetScope.getInstance(RootNavigationDispatcher::class.java),
            targetScope.getInstance(ApplicantServiceLandingNavigationDispatcher::class.java),
            targetScope.getInstance(TordeZoDeps::class.java),
        )
    }

    override fun getTargetScope(scope: Scope) = scope
}
