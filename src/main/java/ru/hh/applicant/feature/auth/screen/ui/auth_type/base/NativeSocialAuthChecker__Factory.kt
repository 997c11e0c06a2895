/*
 * Builds NativeSocialAuthChecker for Toothpick from the Application that the asked scope supplies.
 */
package ru.hh.applicant.feature.auth.screen.ui.auth_type.base

import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName")
internal class NativeSocialAuthChecker__Factory : Factory<NativeSocialAuthChecker> {
    /**
     * No scope or singleton flag is set, so each lookup that no binding serves makes a new
     * checker.
     */
    override fun createInstance(scope: Scope): NativeSocialAuthChecker =
        NativeSocialAuthChecker(getTargetScope(scope).getInstance(android.app.Application::class.java))

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}
