/*
 * Builds FavoriteAnalytics for Toothpick; it has no dependencies, so the scope is not read.
 */
package ru.hh.applicant.feature.favorite.analytics

import toothpick.Factory
import toothpick.Scope

class FavoriteAnalytics__Factory : Factory<FavoriteAnalytics> {
    /**
     * Every flag is false, so this factory marks no scope and no single instance.
     */
    override fun hasScopeAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun createInstance(scope: Scope): FavoriteAnalytics = FavoriteAnalytics()

    override fun getTargetScope(scope: Scope) = scope
}
