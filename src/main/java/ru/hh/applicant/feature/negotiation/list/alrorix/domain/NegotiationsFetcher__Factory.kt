package ru.hh.applicant.feature.negotiation.list.alrorix.domain

import ru.hh.applicant.feature.negotiation.core.network.repository.NegotiationRepository
import toothpick.Factory
import toothpick.Scope

/**
 * Creates a NegotiationsFetcher from what the given scope holds; nothing is kept, so each request gets a new one.
 */
class NegotiationsFetcher__Factory : Factory<NegotiationsFetcher> {
  override fun createInstance(scope: Scope): NegotiationsFetcher {
    val targetScope = getTargetScope(scope)
    val repository = targetScope.getInstance(NegotiationRepository::class.java) as NegotiationRepository
    return NegotiationsFetcher(repository)
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasReleasableAnnotation() = false

  override fun hasScopeAnnotation() = false

  override fun hasSingletonAnnotation() = false

  override fun hasProvidesSingletonAnnotation() = false

  override fun hasProvidesReleasableAnnotation() = false
}
