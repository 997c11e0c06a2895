/*
 * Builds HomeSmartRouter for Toothpick from the RootNavigationDispatcher in the scope it is given.
 * All flags are false, so the class asks for no scope and no single instance of its own.
 */
package ru.hh.applicant.feature.home.home.navigation

import ru.hh.android.navigation.RootNavigationDispatcher
import toothpick.Factory
import toothpick.Scope

class HomeSmartRouter__Factory : Factory<HomeSmartRouter> {
    override fun hasScopeAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun createInstance(scope: Scope): HomeSmartRouter =
        HomeSmartRouter(getTargetScope(scope).getInstance(RootNavigationDispatcher::class.java))

    override fun getTargetScope(scope: Scope) = scope
}
