/*
 * Builds ResumeListReducer for the DI scope, creating a new instance per call. The scope passes
 * through unchanged, and every annotation flag is false, so no caching or scoping applies.
 */
package ru.hh.applicant.feature.resume.list.domain

import toothpick.Factory
import toothpick.Scope

internal class ResumeListReducer__Factory  : Factory<ResumeListReducer> {
    public override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasScopeAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun createInstance(scope: Scope): ru.hh.applicant.feature.resume.list.domain.ResumeListReducer {
        return ru.hh.applicant.feature.resume.list.domain.ResumeListReducer()
    }
}
