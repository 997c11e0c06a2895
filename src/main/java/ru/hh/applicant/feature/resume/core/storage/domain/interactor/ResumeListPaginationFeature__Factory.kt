/*
 * Toothpick factory for ResumeListPaginationFeature, taking its network API builder from the scope
 * it is asked in.
 */
package ru.hh.applicant.feature.resume.core.storage.domain.interactor

import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import toothpick.Factory
import toothpick.Scope

class ResumeListPaginationFeature__Factory : Factory<ResumeListPaginationFeature> {
    override fun hasScopeAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    /**
     * Every annotation answer is false, so each call creates a separate feature with its own empty
     * list state.
     */
    override fun createInstance(scope: Scope): ResumeListPaginationFeature =
        ResumeListPaginationFeature(
            apiBuilder = getTargetScope(scope).getInstance(NetworkApiBuilder::class.java)
        )

    override fun getTargetScope(scope: Scope) = scope
}
