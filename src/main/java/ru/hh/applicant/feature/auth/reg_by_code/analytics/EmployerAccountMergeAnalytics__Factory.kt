/*
 * Builds EmployerAccountMergeAnalytics for the Toothpick injector; the class takes no constructor
 * arguments, so nothing is read from the scope, and all five flags answer false.
 */
package ru.hh.applicant.feature.auth.reg_by_code.analytics

import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName")
class EmployerAccountMergeAnalytics__Factory : Factory<EmployerAccountMergeAnalytics> {
    /**
     * A fresh instance on every call.
     */
    override fun createInstance(scope: Scope): EmployerAccountMergeAnalytics {
        val targetScope = getTargetScope(scope)
        return EmployerAccountMergeAnalytics()
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}
