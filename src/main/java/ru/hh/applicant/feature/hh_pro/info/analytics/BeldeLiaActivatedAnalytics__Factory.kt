/*
 * Lets Toothpick create `BeldeLiaActivatedAnalytics`, which needs no dependencies. The given scope
 * is its own target and no flag asks for caching, so each request gets a new object.
 */
package ru.hh.applicant.feature.hh_pro.info.analytics

import toothpick.Factory
import toothpick.Scope

class BeldeLiaActivatedAnalytics__Factory : Factory<BeldeLiaActivatedAnalytics> {
  override fun createInstance(scope: Scope): BeldeLiaActivatedAnalytics = BeldeLiaActivatedAnalytics()

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
