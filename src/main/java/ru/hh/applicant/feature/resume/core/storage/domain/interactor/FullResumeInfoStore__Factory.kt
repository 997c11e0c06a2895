/*
 * Toothpick factory that builds FullResumeInfoStore, taking the network API builder from the scope
 * it is asked in.
 */
package ru.hh.applicant.feature.resume.core.storage.domain.interactor

import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import toothpick.Factory
import toothpick.Scope

class FullResumeInfoStore__Factory : Factory<FullResumeInfoStore> {
    override fun hasScopeAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    /**
     * No annotation answer is true, so each call here builds a new store with its own empty state
     * and generation.
     */
    override fun createInstance(scope: Scope): FullResumeInfoStore =
        FullResumeInfoStore(
            apiBuilder = getTargetScope(scope).getInstance(NetworkApiBuilder::class.java)
        )

    override fun getTargetScope(scope: Scope) = scope
}
