/*
 * Lets Toothpick create CareerMainScreenAnalytics; its constructor takes no arguments, so
 * createInstance never touches the scope.
 */
package ru.hh.applicant.feature.career.analytics

import toothpick.Factory
import toothpick.Scope

class CareerMainScreenAnalytics__Factory : Factory<CareerMainScreenAnalytics> {
    /**
     * The five flags are all false, so neither a scope nor reuse is declared, and a plain binding
     * yields a fresh instance per request.
     */
    override fun hasScopeAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun createInstance(scope: Scope): CareerMainScreenAnalytics = CareerMainScreenAnalytics()
}
