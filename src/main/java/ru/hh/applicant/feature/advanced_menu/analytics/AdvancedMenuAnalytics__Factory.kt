/*
 * Toothpick factory that creates AdvancedMenuAnalytics with its no-argument constructor; the scope
 * passed in supplies nothing to it.
 */
package ru.hh.applicant.feature.advanced_menu.analytics

import toothpick.Factory
import toothpick.Scope

class AdvancedMenuAnalytics__Factory : Factory<AdvancedMenuAnalytics> {
  public override fun createInstance(scope: Scope): AdvancedMenuAnalytics {
    val targetScope = getTargetScope(scope)
    return AdvancedMenuAnalytics()
  }

  public override fun getTargetScope(scope: Scope): Scope = scope

  /**
   * All five flags are false, so the analytics object is unscoped and not a singleton.
   */
  public override fun hasReleasableAnnotation(): Boolean = false

  public override fun hasScopeAnnotation(): Boolean = false

  public override fun hasProvidesSingletonAnnotation(): Boolean = false

  public override fun hasProvidesReleasableAnnotation(): Boolean = false

  public override fun hasSingletonAnnotation(): Boolean = false
}
