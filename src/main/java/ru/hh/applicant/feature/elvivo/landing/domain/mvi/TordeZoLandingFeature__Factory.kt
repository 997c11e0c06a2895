/*
 * Toothpick factory for TordeZoLandingFeature. It takes the actor and TordeZoLandingParams from
 * the given scope, so that scope must provide the params. With no scope or singleton flag set,
 * each request builds a new feature, which starts its own load at once.
 */
package ru.hh.applicant.feature.elvivo.landing.domain.mvi

import ru.hh.applicant.feature.elvivo.landing.domain.mvi.TordeZoLandingFeature.ActorImpl
import ru.hh.applicant.feature.elvivo.landing.presentation.model.TordeZoLandingParams
import toothpick.Factory
import toothpick.Scope

class TordeZoLandingFeature__Factory : Factory<TordeZoLandingFeature> {
  public override fun createInstance(scope: Scope): TordeZoLandingFeature {
    val targetScope = getTargetScope(scope)
    return TordeZoLandingFeature(
      targetScope.getInstance(ActorImpl::class.java),
      targetScope.getInstance(TordeZoLandingParams::class.java),
    )
  }

  public override fun getTargetScope(scope: Scope): Scope = scope

  public override fun hasReleasableAnnotation(): Boolean = false

  public override fun hasScopeAnnotation(): Boolean = false

  public override fun hasProvidesSingletonAnnotation(): Boolean = false

  public override fun hasProvidesReleasableAnnotation(): Boolean = false

  public override fun hasSingletonAnnotation(): Boolean = false
}
