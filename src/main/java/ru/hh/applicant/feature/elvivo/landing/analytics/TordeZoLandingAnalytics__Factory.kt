/*
 * Toothpick factory for TordeZoLandingAnalytics, which needs nothing injected. Every annotation
 * flag is false, so the object is unscoped and each request in the given scope builds a new one.
 */
package ru.hh.applicant.feature.elvivo.landing.analytics

import toothpick.Factory
import toothpick.Scope

class TordeZoLandingAnalytics__Factory : Factory<TordeZoLandingAnalytics> {
  public override fun createInstance(scope: Scope): TordeZoLandingAnalytics = TordeZoLandingAnalytics()

  public override fun getTargetScope(scope: Scope): Scope = scope

  public override fun hasReleasableAnnotation(): Boolean = false

  public override fun hasScopeAnnotation(): Boolean = false

  public override fun hasProvidesSingletonAnnotation(): Boolean = false

  public override fun hasProvidesReleasableAnnotation(): Boolean = false

  public override fun hasSingletonAnnotation(): Boolean = false
}
