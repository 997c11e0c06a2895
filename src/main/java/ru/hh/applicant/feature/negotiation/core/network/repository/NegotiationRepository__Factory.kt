/*
 * Builds a NegotiationRepository for Toothpick from the NetworkApiBuilder in the given scope. The
 * Retrofit API is not made here: the repository creates it lazily on first use, so a new instance
 * costs only the builder lookup.
 */
package ru.hh.applicant.feature.negotiation.core.network.repository

import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import toothpick.Factory
import toothpick.Scope

class NegotiationRepository__Factory : Factory<NegotiationRepository> {
    override fun hasScopeAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun createInstance(scope: Scope): NegotiationRepository =
        NegotiationRepository(getTargetScope(scope).getInstance(NetworkApiBuilder::class.java))

    override fun getTargetScope(scope: Scope) = scope
}
