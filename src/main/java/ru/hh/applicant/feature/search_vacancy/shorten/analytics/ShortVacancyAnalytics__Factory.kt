/*
 * Toothpick factory for ShortVacancyAnalytics, which has no dependencies. createInstance ignores
 * the scope and returns a new instance on each call, and every annotation flag is false.
 */
package ru.hh.applicant.feature.search_vacancy.shorten.analytics

import toothpick.Factory
import toothpick.Scope

class ShortVacancyAnalytics__Factory : Factory<ShortVacancyAnalytics> {
    override fun hasScopeAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun createInstance(scope: Scope): ShortVacancyAnalytics = ShortVacancyAnalytics()

    override fun getTargetScope(scope: Scope) = scope
}
