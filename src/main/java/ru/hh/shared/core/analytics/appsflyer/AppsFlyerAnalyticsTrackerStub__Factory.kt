/*
 * Toothpick factory for the AppsFlyer tracker stub: it resolves in the scope it is given, and each
 * createInstance call builds a new stub that needs no dependencies.
 */
package ru.hh.shared.core.analytics.appsflyer

import toothpick.Factory
import toothpick.Scope

class AppsFlyerAnalyticsTrackerStub__Factory : Factory<AppsFlyerAnalyticsTrackerStub> {
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun createInstance(scope: Scope): AppsFlyerAnalyticsTrackerStub {
    val targetScope = getTargetScope(scope)
    return AppsFlyerAnalyticsTrackerStub()
  }

  /**
   * Every annotation flag is false, so Toothpick keeps no singleton and ties no instance to a
   * scope.
   */
  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }
}
