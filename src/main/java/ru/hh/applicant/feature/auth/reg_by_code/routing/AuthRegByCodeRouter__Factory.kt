/*
 * Builds AuthRegByCodeRouter for the Toothpick injector with the RootSmartRouter found in the
 * asking scope or its parents; all five flags answer false.
 */
package ru.hh.applicant.feature.auth.reg_by_code.routing

import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName")
class AuthRegByCodeRouter__Factory : Factory<AuthRegByCodeRouter> {
    /**
     * A new router on every call, each wrapping whatever RootSmartRouter the scope resolves.
     */
    override fun createInstance(scope: Scope): AuthRegByCodeRouter {
        val targetScope = getTargetScope(scope)
        return AuthRegByCodeRouter(targetScope.getInstance(ru.hh.android.feature.root.RootSmartRouter::class.java))
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}
