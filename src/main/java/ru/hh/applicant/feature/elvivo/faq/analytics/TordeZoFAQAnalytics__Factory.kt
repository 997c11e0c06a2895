/*
 * Toothpick factory for the FAQ screen's analytics, which takes no dependencies. createInstance
 * builds a new one on every call, and with every flag false it carries no scope or singleton rule.
 */
package ru.hh.applicant.feature.elvivo.faq.analytics

import toothpick.Factory
import toothpick.Scope

class TordeZoFAQAnalytics__Factory : Factory<TordeZoFAQAnalytics> {
  public override fun createInstance(scope: Scope): TordeZoFAQAnalytics {
    val targetScope = getTargetScope(scope)
    return TordeZoFAQAnalytics(
    )
  }

  public override fun getTargetScope(scope: Scope): Scope = scope

  public override fun hasReleasableAnnotation(): Boolean = false

  public override fun hasScopeAnnotation(): Boolean = false

  public override fun hasProvidesSingletonAnnotation(): Boolean = false

  public override fun hasProvidesReleasableAnnotation(): Boolean = false

  public override fun hasSingletonAnnotation(): Boolean = false
}
