/*
 * Toothpick factory that builds GeoPermissionForEmployersAnalytics with its no-argument
 * constructor in whichever scope asks, taking nothing from that scope.
 */
package ru.hh.shared.feature.location.analytics

import toothpick.Factory
import toothpick.Scope

class GeoPermissionForEmployersAnalytics__Factory : Factory<GeoPermissionForEmployersAnalytics> {
  override fun createInstance(scope: Scope): GeoPermissionForEmployersAnalytics = GeoPermissionForEmployersAnalytics()

  override fun getTargetScope(scope: Scope): Scope = scope

  /**
   * Every flag is false, so this factory asks for no scoping or caching; without a module binding,
   * each request gets a new instance.
   */
  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
