/*
 * Builds HomeApiImpl for Toothpick from the HomeSmartRouter in the scope it is given. All flags
 * report false, so the one instance per scope comes from HomeModule's singleton binding.
 */
package ru.hh.applicant.feature.home

import ru.hh.applicant.feature.home.home.navigation.HomeSmartRouter
import toothpick.Factory
import toothpick.Scope

class HomeApiImpl__Factory : Factory<HomeApiImpl> {
    override fun hasScopeAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun createInstance(scope: Scope): HomeApiImpl =
        HomeApiImpl(getTargetScope(scope).getInstance(HomeSmartRouter::class.java))

    override fun getTargetScope(scope: Scope) = scope
}
