/*
 * Toothpick factory for the FAQ feature. It resolves the actor and the FAQ params from the scope
 * it receives and builds a new feature on each call, with no scope or singleton flag. The params
 * have to be bound in that scope, and the FAQ fragment's module binds them.
 */
package ru.hh.applicant.feature.elvivo.faq.domain.mvi

import ru.hh.applicant.feature.elvivo.faq.domain.mvi.TordeZoFAQFeature.ActorImpl
import ru.hh.applicant.feature.elvivo.faq.presentation.model.TordeZoFAQParams
import toothpick.Factory
import toothpick.Scope

class TordeZoFAQFeature__Factory : Factory<TordeZoFAQFeature> {
  public override fun createInstance(scope: Scope): TordeZoFAQFeature {
    val targetScope = getTargetScope(scope)
    return TordeZoFAQFeature(
      targetScope.getInstance(ActorImpl::class.java),
      targetScope.getInstance(TordeZoFAQParams::class.java),
    )
  }

  public override fun getTargetScope(scope: Scope): Scope = scope

  public override fun hasReleasableAnnotation(): Boolean = false

  public override fun hasScopeAnnotation(): Boolean = false

  public override fun hasProvidesSingletonAnnotation(): Boolean = false

  public override fun hasProvidesReleasableAnnotation(): Boolean = false

  public override fun hasSingletonAnnotation(): Boolean = false
}
