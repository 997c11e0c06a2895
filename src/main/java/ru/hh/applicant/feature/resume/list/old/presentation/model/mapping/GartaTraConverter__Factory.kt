/*
 * Toothpick factory that builds a new GartaTraConverter per request. It takes LocalUserSource and
 * JobStatusFeatureSource from the requesting scope or its parents.
 */
package ru.hh.applicant.feature.resume.list.old.presentation.model.mapping

import sources.JobStatusFeatureSource
import sources.LocalUserSource
import toothpick.Factory
import toothpick.Scope

class GartaTraConverter__Factory : Factory<GartaTraConverter> {
    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasScopeAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun createInstance(scope: Scope): GartaTraConverter {
        val targetScope = getTargetScope(scope)
        // The two sources are passed by position, in the constructor's parameter order.
        return GartaTraConverter(
            targetScope.getInstance(LocalUserSource::class.java),
            targetScope.getInstance(JobStatusFeatureSource::class.java),
        )
    }
}
