/*
 * Toothpick factory for the feature's actor. It pulls the landing repository and the schedulers
 * provider from the given scope, in the order the ActorImpl constructor takes them. No scope or
 * singleton flag is set, so each request builds a new actor.
 */
package ru.hh.applicant.feature.elvivo.landing.domain.mvi

import ru.hh.applicant.feature.elvivo.landing.data.TordeZoLandingRepository
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.Factory
import toothpick.Scope

class `TordeZoLandingFeature$ActorImpl__Factory` : Factory<TordeZoLandingFeature.ActorImpl> {
  public override fun createInstance(scope: Scope): TordeZoLandingFeature.ActorImpl {
    val targetScope = getTargetScope(scope)
    return TordeZoLandingFeature.ActorImpl(
      targetScope.getInstance(TordeZoLandingRepository::class.java),
      targetScope.getInstance(SchedulersProvider::class.java),
    )
  }

  public override fun getTargetScope(scope: Scope): Scope = scope

  public override fun hasReleasableAnnotation(): Boolean = false

  public override fun hasScopeAnnotation(): Boolean = false

  public override fun hasProvidesSingletonAnnotation(): Boolean = false

  public override fun hasProvidesReleasableAnnotation(): Boolean = false

  public override fun hasSingletonAnnotation(): Boolean = false
}
