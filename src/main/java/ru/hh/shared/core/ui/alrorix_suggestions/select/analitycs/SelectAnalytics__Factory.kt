/*
 * Toothpick factory that builds SelectAnalytics from the analytics parameters found in the scope
 * passed in. Every flag reports no scope, singleton or releasable annotation, so the built
 * instance is not tied to any scope.
 */
package ru.hh.shared.core.ui.alrorix_suggestions.select.analitycs

import ru.hh.shared.core.ui.alrorix_integration.analytics.AlrorixComponentAnalyticsParams
import toothpick.Factory
import toothpick.Scope

class SelectAnalytics__Factory : Factory<SelectAnalytics> {

  /**
   * Builds a new SelectAnalytics on every call, taking AlrorixComponentAnalyticsParams from the
   * scope it is given.
   */
  override fun createInstance(scope: Scope): SelectAnalytics {
    val targetScope = getTargetScope(scope)
    val analyticsParams: AlrorixComponentAnalyticsParams = targetScope.getInstance(AlrorixComponentAnalyticsParams::class.java)
    return SelectAnalytics(analyticsParams
    )
  }

  /**
   * Returns the given scope unchanged, because there is no scope annotation that would point
   * resolution at another scope.
   */
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }
}
