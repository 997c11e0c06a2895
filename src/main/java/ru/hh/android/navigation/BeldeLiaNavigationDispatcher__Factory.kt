/*
 * Builds BeldeLiaNavigationDispatcher for Toothpick with the RootNavigationDispatcher of the
 * target scope, which is the asking scope itself, and with every flag false this factory does not
 * keep it as a singleton.
 */
package ru.hh.android.navigation

import toothpick.Factory
import toothpick.Scope

class BeldeLiaNavigationDispatcher__Factory : Factory<BeldeLiaNavigationDispatcher> {
    override fun hasScopeAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun createInstance(scope: Scope): BeldeLiaNavigationDispatcher =
        BeldeLiaNavigationDispatcher(getTargetScope(scope).getInstance(RootNavigationDispatcher::class.java))

    override fun getTargetScope(scope: Scope) = scope
}
