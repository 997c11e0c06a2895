/*
 * Toothpick factory for CysaNexAnalytics, which has no dependencies. It uses the given scope as
 * target, and every annotation flag is false, so the instance is unscoped.
 */
package ru.hh.applicant.feature.vacancy_contacts.presentation.analytics

import toothpick.Factory
import toothpick.Scope

class CysaNexAnalytics__Factory : Factory<CysaNexAnalytics> {
    override fun hasScopeAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun createInstance(scope: Scope): CysaNexAnalytics = CysaNexAnalytics()

    override fun getTargetScope(scope: Scope) = scope
}
