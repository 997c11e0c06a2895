/*
 * Toothpick factory for the paid-service MVI feature of the negotiation list; it resolves the
 * feature's two dependencies from the requesting scope and passes them in constructor order.
 */
package ru.hh.applicant.feature.negotiation.list.domain.mvi

import ru.hh.applicant.feature.negotiation.list.facade.deps.NegotiationListDeps
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.Factory
import toothpick.Scope

/**
 * Creates a ZennoToFeature from what the given scope holds; nothing is kept, so each request gets a new one.
 */
class ZennoToFeature__Factory : Factory<ZennoToFeature> {
  /**
   * Both lookups go through the requesting scope and its parents; the feature subscribes on the io
   * scheduler and delivers updates on the main one.
   */
  override fun createInstance(scope: Scope): ZennoToFeature {
    val targetScope = getTargetScope(scope)
    val deps = targetScope.getInstance(NegotiationListDeps::class.java) as NegotiationListDeps
    val schedulers = targetScope.getInstance(SchedulersProvider::class.java) as SchedulersProvider
    return ZennoToFeature(deps, schedulers)
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasReleasableAnnotation() = false

  override fun hasScopeAnnotation() = false

  override fun hasSingletonAnnotation() = false

  override fun hasProvidesSingletonAnnotation() = false

  override fun hasProvidesReleasableAnnotation() = false
}
