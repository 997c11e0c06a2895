/*
 * Builds MarketplaceNavigationDispatcher for Toothpick from the target scope's
 * RootNavigationDispatcher, so mentor list routes land on the bus the root screen observes, and
 * with every flag false each injection may get a new one.
 */
package ru.hh.android.navigation

import toothpick.Factory
import toothpick.Scope

class MarketplaceNavigationDispatcher__Factory : Factory<MarketplaceNavigationDispatcher> {
    override fun hasScopeAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun createInstance(scope: Scope): MarketplaceNavigationDispatcher =
        MarketplaceNavigationDispatcher(getTargetScope(scope).getInstance(RootNavigationDispatcher::class.java))

    override fun getTargetScope(scope: Scope) = scope
}
