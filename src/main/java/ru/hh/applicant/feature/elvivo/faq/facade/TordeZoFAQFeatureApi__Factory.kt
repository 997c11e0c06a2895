/*
 * Toothpick factory for the FAQ feature's API facade, which has no dependencies. createInstance
 * makes a new facade on every call, and every scope, singleton and releasable flag is false.
 */
package ru.hh.applicant.feature.elvivo.faq.facade

import toothpick.Factory
import toothpick.Scope

class TordeZoFAQFeatureApi__Factory : Factory<TordeZoFAQFeatureApi> {
  public override fun createInstance(scope: Scope): TordeZoFAQFeatureApi {
    val targetScope = getTargetScope(scope)
    return TordeZoFAQFeatureApi(
    )
  }

  public override fun getTargetScope(scope: Scope): Scope = scope

  public override fun hasReleasableAnnotation(): Boolean = false

  public override fun hasScopeAnnotation(): Boolean = false

  public override fun hasProvidesSingletonAnnotation(): Boolean = false

  public override fun hasProvidesReleasableAnnotation(): Boolean = false

  public override fun hasSingletonAnnotation(): Boolean = false
}
