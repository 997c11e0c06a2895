/*
 * Creates a new VacancyAnalytics on each request. The class takes no dependencies, so the scope is
 * never read, and every annotation flag returns false.
 */
package ru.hh.applicant.feature.search_vacancy.core.logic.analytics

import toothpick.Factory
import toothpick.Scope

class VacancyAnalytics__Factory : Factory<VacancyAnalytics> {
    override fun hasScopeAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun createInstance(scope: Scope): VacancyAnalytics = VacancyAnalytics()

    override fun getTargetScope(scope: Scope) = scope
}
