/*
 * Toothpick factory for TordeZoAnalytics, whose constructor takes no arguments. Every annotation
 * flag is false, so the object is unscoped and each request in the given scope builds a new
 * instance.
 */
package ru.hh.applicant.feature.elvivo.list.analytics

import toothpick.Factory
import toothpick.Scope

internal class TordeZoAnalytics__Factory : Factory<TordeZoAnalytics> {
  public override fun createInstance(scope: Scope): TordeZoAnalytics {
    val targetScope = getTargetScope(scope)
    return TordeZoAnalytics(
    )
  }

  public override fun getTargetScope(scope: Scope): Scope = scope

  public override fun hasReleasableAnnotation(): Boolean = false

  public override fun hasScopeAnnotation(): Boolean = false

  public override fun hasProvidesSingletonAnnotation(): Boolean = false

  public override fun hasProvidesReleasableAnnotation(): Boolean = false

  public override fun hasSingletonAnnotation(): Boolean = false
}
