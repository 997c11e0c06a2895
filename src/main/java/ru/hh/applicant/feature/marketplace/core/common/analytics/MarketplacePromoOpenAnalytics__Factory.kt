/*
 * Toothpick factory that builds MarketplacePromoOpenAnalytics, which needs no dependencies. With
 * all flags false, each injection point gets its own instance; the class holds no state, so the
 * instances behave alike.
 */
package ru.hh.applicant.feature.marketplace.core.common.analytics

import toothpick.Factory
import toothpick.Scope

class MarketplacePromoOpenAnalytics__Factory : Factory<MarketplacePromoOpenAnalytics> {
  override fun createInstance(scope: Scope): MarketplacePromoOpenAnalytics = MarketplacePromoOpenAnalytics()

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
