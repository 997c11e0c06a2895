/*
 * Each of the view model's seven constructor arguments is fetched from the scope Toothpick asks
 * with, cast to its declared type, and passed to the constructor in order. getTargetScope returns
 * that scope unchanged, so every lookup goes to the requesting scope. All five annotation flags
 * answer false.
 */
package ru.hh.applicant.feature.negotiation.list.alrorix.presentation

import ru.hh.applicant.feature.negotiation.list.alrorix.domain.aggregator.NegotiationsAggregator
import ru.hh.applicant.feature.negotiation.list.alrorix.presentation.converter.NegotiationsListUiBannersConverter
import ru.hh.applicant.feature.negotiation.list.alrorix.presentation.converter.NegotiationsListUiDataStateConverter
import ru.hh.applicant.feature.negotiation.list.analytics.NegotiationListAnalytics
import ru.hh.applicant.feature.negotiation.list.facade.NegotiationListEventsSource
import ru.hh.applicant.feature.negotiation.list.facade.deps.NegotiationListDeps
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.Factory
import toothpick.Scope

/**
 * Creates a NegotiationsListViewModel from what the given scope holds; nothing is kept, so each request gets a new one.
 */
class NegotiationsListViewModel__Factory : Factory<NegotiationsListViewModel> {
  override fun createInstance(scope: Scope): NegotiationsListViewModel {
    // Every lookup below uses this scope, so each dependency must be bound there or in a parent
    // scope Toothpick can reach.
    val targetScope = getTargetScope(scope)
    // The cast only narrows the lookup result to the declared type.
    val aggregator = targetScope.getInstance(NegotiationsAggregator::class.java) as NegotiationsAggregator
    val deps = targetScope.getInstance(NegotiationListDeps::class.java) as NegotiationListDeps
    val dataStateConverter = targetScope.getInstance(NegotiationsListUiDataStateConverter::class.java) as NegotiationsListUiDataStateConverter
    val bannersConverter = targetScope.getInstance(NegotiationsListUiBannersConverter::class.java) as NegotiationsListUiBannersConverter
    val analytics = targetScope.getInstance(NegotiationListAnalytics::class.java) as NegotiationListAnalytics
    val eventsSource = targetScope.getInstance(NegotiationListEventsSource::class.java) as NegotiationListEventsSource
    val schedulers = targetScope.getInstance(SchedulersProvider::class.java) as SchedulersProvider
    // The arguments follow the constructor's parameter order, aggregator first and schedulers
    // last, so a reordered constructor needs this call changed to match.
    return NegotiationsListViewModel(aggregator, deps, dataStateConverter, bannersConverter, analytics, eventsSource, schedulers)
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  /**
   * Answering false to all five flags tells Toothpick there is no scope, singleton or releasable
   * annotation to honour for this class.
   */
  override fun hasReleasableAnnotation() = false

  override fun hasScopeAnnotation() = false

  override fun hasSingletonAnnotation() = false

  override fun hasProvidesSingletonAnnotation() = false

  override fun hasProvidesReleasableAnnotation() = false
}
