/*
 * Makes BeldeLiaInfoNavigationUtils for the Toothpick injector. It has no dependencies, so the
 * scope is not read, and no flag asks for a scope or singleton.
 */
package ru.hh.applicant.feature.hh_pro.info.navigation

import toothpick.Factory
import toothpick.Scope

class BeldeLiaInfoNavigationUtils__Factory : Factory<BeldeLiaInfoNavigationUtils> {
    override fun hasScopeAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun createInstance(scope: Scope): BeldeLiaInfoNavigationUtils = BeldeLiaInfoNavigationUtils()

    override fun getTargetScope(scope: Scope) = scope
}
