/*
 * Toothpick factory for the aggregator. It resolves the six constructor dependencies from the
 * scope it is handed, in constructor order, and builds a new aggregator from them. Every
 * annotation flag is false, so the factory asks the scope to keep nothing.
 */
package ru.hh.applicant.feature.negotiation.list.alrorix.domain.aggregator

import ru.hh.applicant.feature.negotiation.core.network.repository.NegotiationRepository
import ru.hh.applicant.feature.negotiation.list.alrorix.domain.NegotiationsPaginationFeature
import ru.hh.applicant.feature.negotiation.list.data.NegotiationListPrefsStorage
import ru.hh.applicant.feature.negotiation.list.domain.mvi.ZennoToFeature
import ru.hh.applicant.feature.negotiation.list.facade.deps.NegotiationListDeps
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.Factory
import toothpick.Scope

/**
 * Creates a NegotiationsAggregator from what the given scope holds; nothing is kept, so each request gets a new one.
 */
class NegotiationsAggregator__Factory : Factory<NegotiationsAggregator> {
  /**
   * Each getInstance result is cast to the requested type. A dependency the scope cannot supply
   * fails the creation here, before the aggregator exists.
   */
  override fun createInstance(scope: Scope): NegotiationsAggregator {
    val targetScope = getTargetScope(scope)
    val pagination = targetScope.getInstance(NegotiationsPaginationFeature::class.java) as NegotiationsPaginationFeature
    val zennoTo = targetScope.getInstance(ZennoToFeature::class.java) as ZennoToFeature
    val deps = targetScope.getInstance(NegotiationListDeps::class.java) as NegotiationListDeps
    val repository = targetScope.getInstance(NegotiationRepository::class.java) as NegotiationRepository
    val schedulers = targetScope.getInstance(SchedulersProvider::class.java) as SchedulersProvider
    val prefs = targetScope.getInstance(NegotiationListPrefsStorage::class.java) as NegotiationListPrefsStorage
    return NegotiationsAggregator(pagination, zennoTo, deps, repository, schedulers, prefs)
  }

  /**
   * Every lookup below uses the scope passed in, unchanged.
   */
  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasReleasableAnnotation() = false

  override fun hasScopeAnnotation() = false

  override fun hasSingletonAnnotation() = false

  override fun hasProvidesSingletonAnnotation() = false

  override fun hasProvidesReleasableAnnotation() = false
}
