/*
 * Toothpick factory that builds a ResumeListFeature, resolving its bootstrapper, actor, reducer
 * and post-processor. Every annotation check answers false, so no singleton, releasable or scoped
 * binding is declared.
 */
package ru.hh.applicant.feature.resume.list.domain

import toothpick.Factory
import toothpick.Scope

class ResumeListFeature__Factory : Factory<ResumeListFeature> {
    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasScopeAnnotation() = false

    override fun hasSingletonAnnotation() = false

    /**
     * The target scope is the caller's own scope, and each call makes a new feature there.
     */
    override fun createInstance(scope: Scope): ResumeListFeature {
        val targetScope = getTargetScope(scope)
        return ResumeListFeature(
            targetScope.getInstance(ResumeListBootstrapper::class.java),
            targetScope.getInstance(ResumeListActor::class.java),
            targetScope.getInstance(ResumeListReducer::class.java),
            targetScope.getInstance(ResumeListPostProcessor::class.java),
        )
    }
}
