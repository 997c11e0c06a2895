/*
 * Builds ResumeAccessApiImpl for Toothpick, taking its ResumeListPaginationFeature from the target
 * scope, which is the requesting scope itself; all annotation flags are false, so a single shared
 * instance comes from the facade's singleton binding instead.
 */
package ru.hh.applicant.feature.resume_access

import ru.hh.applicant.feature.resume.core.storage.domain.interactor.ResumeListPaginationFeature
import toothpick.Factory
import toothpick.Scope

class ResumeAccessApiImpl__Factory : Factory<ResumeAccessApiImpl> {
    override fun hasScopeAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun createInstance(scope: Scope): ResumeAccessApiImpl = getTargetScope(scope).let {
        ResumeAccessApiImpl(
            resumes = it.getInstance(ResumeListPaginationFeature::class.java),
        )
    }

    override fun getTargetScope(scope: Scope) = scope
}
