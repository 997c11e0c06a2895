/*
 * Builds ResumeOpenCreateApi for Toothpick from the OpenCreateResumeBus and
 * ResumeOpenCreateErrorPublisher of the requesting scope. No scope, singleton or releasable
 * annotation applies.
 */
package ru.hh.applicant.feature.resume.open_create.facade

import ru.hh.applicant.feature.resume.open_create.domain.ResumeOpenCreateErrorPublisher
import ru.hh.applicant.feature.resume.open_create.domain.interactor.OpenCreateResumeBus
import toothpick.Factory
import toothpick.Scope

class ResumeOpenCreateApi__Factory : Factory<ResumeOpenCreateApi> {
    /**
     * Returning the scope as given means both dependencies resolve from the requesting scope or
     * its parents.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasScopeAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun createInstance(scope: Scope): ResumeOpenCreateApi {
        val targetScope = getTargetScope(scope)
        // The arguments are passed by position, so they must stay in the order of
        // ResumeOpenCreateApi's constructor parameters.
        return ResumeOpenCreateApi(
            targetScope.getInstance(OpenCreateResumeBus::class.java),
            targetScope.getInstance(ResumeOpenCreateErrorPublisher::class.java),
        )
    }
}
