/*
 * Toothpick factory for FavoritesListAnalytics: it calls the no-argument constructor, reads
 * nothing from the scope, reports no scope, singleton or releasable annotations and targets the
 * scope it is given.
 */
package ru.hh.applicant.feature.favorite.analytics

import toothpick.Factory
import toothpick.Scope

class FavoritesListAnalytics__Factory : Factory<FavoritesListAnalytics> {
    override fun hasScopeAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun createInstance(scope: Scope): FavoritesListAnalytics = FavoritesListAnalytics()

    override fun getTargetScope(scope: Scope) = scope
}
