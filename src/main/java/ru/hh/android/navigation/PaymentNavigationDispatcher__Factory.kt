/*
 * Builds PaymentNavigationDispatcher for Toothpick with the RootNavigationDispatcher resolved in
 * the target scope, which is the asking scope, so payment params travel on the bus the root screen
 * observes.
 */
package ru.hh.android.navigation

import toothpick.Factory
import toothpick.Scope

class PaymentNavigationDispatcher__Factory : Factory<PaymentNavigationDispatcher> {
    override fun hasScopeAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun createInstance(scope: Scope): PaymentNavigationDispatcher =
        PaymentNavigationDispatcher(getTargetScope(scope).getInstance(RootNavigationDispatcher::class.java))

    override fun getTargetScope(scope: Scope) = scope
}
