/*
 * Lets Toothpick build the analytics object through its no-argument constructor, without looking
 * anything up in the scope. Every annotation check returns false, so Toothpick does not treat the
 * class as scoped, singleton or releasable.
 */
package ru.hh.applicant.feature.elvivo.dialogs.auto_update.analytics

import toothpick.Factory
import toothpick.Scope

class AutoUpdateResumeBeldeLiaAnalytics__Factory : Factory<AutoUpdateResumeBeldeLiaAnalytics> {
  override fun createInstance(scope: Scope): AutoUpdateResumeBeldeLiaAnalytics {
     return AutoUpdateResumeBeldeLiaAnalytics()
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  /**
   * The scope is returned unchanged, so the instance belongs to whatever scope requested it.
   */
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }
}
