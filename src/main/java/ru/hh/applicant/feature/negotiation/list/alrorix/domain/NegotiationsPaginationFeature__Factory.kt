/*
 * Toothpick factory for the pagination feature. It resolves a NegotiationsFetcher and a
 * SchedulersProvider from the scope it is handed and passes them to the constructor. Every
 * annotation flag is false, so the scope neither caches nor releases what it builds.
 */
package ru.hh.applicant.feature.negotiation.list.alrorix.domain

import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.Factory
import toothpick.Scope

/**
 * Creates a NegotiationsPaginationFeature from what the given scope holds; nothing is kept, so each request gets a new one.
 */
class NegotiationsPaginationFeature__Factory : Factory<NegotiationsPaginationFeature> {
  override fun createInstance(scope: Scope): NegotiationsPaginationFeature {
    val targetScope = getTargetScope(scope)
    val fetcher = targetScope.getInstance(NegotiationsFetcher::class.java) as NegotiationsFetcher
    val schedulers = targetScope.getInstance(SchedulersProvider::class.java) as SchedulersProvider
    return NegotiationsPaginationFeature(fetcher, schedulers)
  }

  /**
   * Lookups use the scope passed in, unchanged.
   */
  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasReleasableAnnotation() = false

  override fun hasScopeAnnotation() = false

  override fun hasSingletonAnnotation() = false

  override fun hasProvidesSingletonAnnotation() = false

  override fun hasProvidesReleasableAnnotation() = false
}
