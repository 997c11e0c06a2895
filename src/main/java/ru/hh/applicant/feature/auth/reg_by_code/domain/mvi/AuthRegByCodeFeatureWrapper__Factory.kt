/*
 * Builds AuthRegByCodeFeatureWrapper for the Toothpick injector from the AuthRegByCodeParams bound
 * in the asking scope, such as the binding the sign-in fragment installs; all five flags answer
 * false.
 */
package ru.hh.applicant.feature.auth.reg_by_code.domain.mvi

import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName")
internal class AuthRegByCodeFeatureWrapper__Factory : Factory<AuthRegByCodeFeatureWrapper> {
    /**
     * A new wrapper on every call, looked up through this scope and then its parents.
     */
    override fun createInstance(scope: Scope): AuthRegByCodeFeatureWrapper {
        val targetScope = getTargetScope(scope)
        return AuthRegByCodeFeatureWrapper(targetScope.getInstance(ru.hh.applicant.feature.auth.core.domain.model.AuthRegByCodeParams::class.java))
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}
