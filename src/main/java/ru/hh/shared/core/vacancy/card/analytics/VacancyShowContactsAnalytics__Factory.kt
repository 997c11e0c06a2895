/*
 * Toothpick factory that returns a new VacancyShowContactsAnalytics on every request. It needs no
 * dependencies, works in the scope it is given and reports no scope, singleton or releasable
 * annotations.
 */
package ru.hh.shared.core.vacancy.card.analytics

import toothpick.Factory
import toothpick.Scope

class VacancyShowContactsAnalytics__Factory : Factory<VacancyShowContactsAnalytics> {
    override fun hasScopeAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    /**
     * The class has no constructor parameters, so nothing is taken from the scope.
     */
    override fun createInstance(scope: Scope): VacancyShowContactsAnalytics = VacancyShowContactsAnalytics()

    override fun getTargetScope(scope: Scope) = scope
}
