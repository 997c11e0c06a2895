/*
 * Builds LatestResumeInteractor for Toothpick with the ResumeNetworkApi and FullResumeInfoStore of
 * the requesting scope. Every annotation flag is false, so the instance belongs to no scope and is
 * not kept as a singleton.
 */
package ru.hh.applicant.feature.resume.profile.interactor

import ru.hh.applicant.feature.resume.core.network.api.ResumeNetworkApi
import ru.hh.applicant.feature.resume.core.storage.domain.interactor.FullResumeInfoStore
import toothpick.Factory
import toothpick.Scope

class LatestResumeInteractor__Factory : Factory<LatestResumeInteractor> {
    override fun hasScopeAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun createInstance(scope: Scope): LatestResumeInteractor = getTargetScope(scope).let {
        LatestResumeInteractor(
            api = it.getInstance(ResumeNetworkApi::class.java),
            fullResumeInfoStore = it.getInstance(FullResumeInfoStore::class.java),
        )
    }

    /**
     * The target scope is the requesting scope itself, so both lookups go through it and its
     * parents.
     */
    override fun getTargetScope(scope: Scope) = scope
}
