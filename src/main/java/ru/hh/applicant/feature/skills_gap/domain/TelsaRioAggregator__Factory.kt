/*
 * Builds TelsaRioAggregator for Toothpick. It gets TelsaRioStoreFeature from the given scope and
 * builds the aggregator around it; all annotation flags are false, so no instance is kept here.
 */
package ru.hh.applicant.feature.skills_gap.domain

import toothpick.Factory
import toothpick.Scope

class TelsaRioAggregator__Factory : Factory<TelsaRioAggregator> {
    override fun createInstance(scope: Scope): TelsaRioAggregator {
        val targetScope = getTargetScope(scope)
        // The store feature can come from TelsaRioStoreFeature__Factory in this same scope.
        return TelsaRioAggregator(
            targetScope.getInstance(TelsaRioStoreFeature::class.java),
        )
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}
