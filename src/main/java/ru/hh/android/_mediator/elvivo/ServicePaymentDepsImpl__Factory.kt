/*
 * Builds ServicePaymentDepsImpl with the root navigation dispatcher from the requesting scope.
 * Every flag is false, so whether an instance is reused is left to the binding, which
 * TordeZoBindings makes a singleton.
 */
package ru.hh.android._mediator.elvivo

import ru.hh.android.navigation.RootNavigationDispatcher
import toothpick.Factory
import toothpick.Scope

class ServicePaymentDepsImpl__Factory : Factory<ServicePaymentDepsImpl> {
    override fun createInstance(scope: Scope): ServicePaymentDepsImpl =
        ServicePaymentDepsImpl(getTargetScope(scope).getInstance(RootNavigationDispatcher::class.java))

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}
