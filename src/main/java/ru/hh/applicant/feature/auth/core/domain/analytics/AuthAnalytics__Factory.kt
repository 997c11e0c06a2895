/*
 * A Toothpick factory for AuthAnalytics, which has no constructor dependencies; it builds in the
 * requested scope, and all its annotation flags are false, so nothing is scoped or held as a
 * singleton.
 */
package ru.hh.applicant.feature.auth.core.domain.analytics

import toothpick.Factory
import toothpick.Scope

/**
 * Keeps the double-underscore class name from being reported by the naming check.
 */
@Suppress("ClassName")
class AuthAnalytics__Factory : Factory<AuthAnalytics> {
    override fun createInstance(scope: Scope): AuthAnalytics = AuthAnalytics()

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}
