/*
 * Lets Toothpick create `BeldeLiaInfoUnsubscribeAnalytics` without dependencies. Every
 * `has*Annotation` answer is false, so no instance is kept and each request from a scope gets a
 * new tracker.
 */
package ru.hh.applicant.feature.hh_pro.info.analytics

import toothpick.Factory
import toothpick.Scope

class BeldeLiaInfoUnsubscribeAnalytics__Factory : Factory<BeldeLiaInfoUnsubscribeAnalytics> {
  override fun createInstance(scope: Scope): BeldeLiaInfoUnsubscribeAnalytics = BeldeLiaInfoUnsubscribeAnalytics()

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
