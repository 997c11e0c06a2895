/*
 * Builds ApplicantServiceOrderNavigationImpl, whose only dependency is the root navigation
 * dispatcher, looked up in the scope passed in. The class asks for no scope or reuse of its own;
 * TordeZoBindings makes its binding a singleton.
 */
package ru.hh.android._mediator.elvivo

import ru.hh.android.navigation.RootNavigationDispatcher
import toothpick.Factory
import toothpick.Scope

internal class ApplicantServiceOrderNavigationImpl__Factory : Factory<ApplicantServiceOrderNavigationImpl> {
    override fun createInstance(scope: Scope): ApplicantServiceOrderNavigationImpl =
        ApplicantServiceOrderNavigationImpl(getTargetScope(scope).getInstance(RootNavigationDispatcher::class.java))

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}
