/*
 * Lets Toothpick create WhereJobFoundAnalytics in whatever scope asks for it, with a new instance
 * on each request unless a module binding caches one.
 */
package ru.hh.applicant.feature.job_search_status.analytics

import toothpick.Factory
import toothpick.Scope

/**
 * Toothpick factory of the analytics, which takes nothing from the scope.
 */
internal class WhereJobFoundAnalytics__Factory : Factory<WhereJobFoundAnalytics> {

    override fun createInstance(scope: Scope): WhereJobFoundAnalytics = WhereJobFoundAnalytics()

    override fun getTargetScope(scope: Scope): Scope = scope

    /**
     * All five annotation flags are false: no scope, singleton or releasable annotation is
     * reported for the class.
     */
    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false
}
