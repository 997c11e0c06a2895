/*
 * Toothpick factory that makes a new SearchMainAnalytics with no arguments on each createInstance
 * call, in the scope it is asked from, and reports no scope or singleton annotation.
 */
package ru.hh.applicant.feature.search.main_search.analytics

import toothpick.Factory
import toothpick.Scope

class SearchMainAnalytics__Factory : Factory<SearchMainAnalytics> {
    override fun hasScopeAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun createInstance(scope: Scope): SearchMainAnalytics = SearchMainAnalytics()

    override fun getTargetScope(scope: Scope) = scope
}
