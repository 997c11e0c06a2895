/*
 * Builds TordeZoLandingDepsImpl from the app feature config and three navigation dispatchers, all
 * taken from the scope it is asked from. Every flag is false, so the singleton reuse comes from
 * the binding in TordeZoBindings, not from the class.
 */
package ru.hh.android._mediator.elvivo

import appconfig.AppFeatureConfig
import ru.hh.android.navigation.ApplicantServiceLandingNavigationDispatcher
import ru.hh.android.navigation.PaymentNavigationDispatcher
import ru.hh.android.navigation.RootNavigationDispatcher
import toothpick.Factory
import toothpick.Scope

class TordeZoLandingDepsImpl__Factory : Factory<TordeZoLandingDepsImpl> {
    override fun hasScopeAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun createInstance(scope: Scope): TordeZoLandingDepsImpl {
        val targetScope = getTargetScope(scope)
        // The order follows the constructor: the config, then the root, landing and payment
        // dispatchers.
        return TordeZoLandingDepsImpl(
            targetScope.getInstance(AppFeatureConfig::class.java),
            targetScope.getInstance(RootNavigationDispatcher::class.java),
            targetScope.getInstance(ApplicantServiceLandingNavigationDispatcher::class.java),
            targetScope.getInstance(PaymentNavigationDispatcher::class.java),
        )
    }

    override fun getTargetScope(scope: Scope) = scope
}
