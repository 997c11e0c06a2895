/*
 * Builds a NegotiationDeclineAlertDelegate around whichever NegotiationsAggregator the requesting
 * scope provides, so the alert's buttons send their wishes to that aggregator.
 */
package ru.hh.applicant.feature.negotiation.list.alrorix.presentation.model

import ru.hh.applicant.feature.negotiation.list.alrorix.domain.aggregator.NegotiationsAggregator
import toothpick.Factory
import toothpick.Scope

/**
 * Creates a NegotiationDeclineAlertDelegate from what the given scope holds; nothing is kept, so each request gets a new one.
 */
class NegotiationDeclineAlertDelegate__Factory : Factory<NegotiationDeclineAlertDelegate> {
  override fun createInstance(scope: Scope): NegotiationDeclineAlertDelegate {
    val targetScope = getTargetScope(scope)
    // The aggregator is the delegate's only dependency, and it is looked up in the scope passed
    // in.
    val aggregator = targetScope.getInstance(NegotiationsAggregator::class.java) as NegotiationsAggregator
    return NegotiationDeclineAlertDelegate(aggregator)
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasReleasableAnnotation() = false

  override fun hasScopeAnnotation() = false

  override fun hasSingletonAnnotation() = false

  override fun hasProvidesSingletonAnnotation() = false

  override fun hasProvidesReleasableAnnotation() = false
}
