/*
 * Builds ProfileTabContainerPresenter for Toothpick with the NavigationHomeDeps found in the scope
 * it is given; ProfileTabContainerFragment asks from its own scope, opened under the home's. Every
 * flag is false, so no scope or single instance is requested.
 */
package ru.hh.applicant.feature.home.tabs.profile

import homedeps.NavigationHomeDeps
import toothpick.Factory
import toothpick.Scope

class ProfileTabContainerPresenter__Factory : Factory<ProfileTabContainerPresenter> {
    override fun hasScopeAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun createInstance(scope: Scope): ProfileTabContainerPresenter =
        ProfileTabContainerPresenter(getTargetScope(scope).getInstance(NavigationHomeDeps::class.java))

    override fun getTargetScope(scope: Scope) = scope
}
