/*
 * A Toothpick factory for AuthUserTypeAnalytics, which has no dependencies; it builds in the
 * requested scope, and every annotation flag reports false, so nothing is held per scope or as a
 * singleton.
 */
package ru.hh.applicant.feature.auth.core.domain.analytics

import toothpick.Factory
import toothpick.Scope

/**
 * Stops the naming check from reporting the double-underscore class name.
 */
@Suppress("ClassName")
class AuthUserTypeAnalytics__Factory : Factory<AuthUserTypeAnalytics> {
    override fun createInstance(scope: Scope): AuthUserTypeAnalytics = AuthUserTypeAnalytics()

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}
