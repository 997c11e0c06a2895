/*
 * Toothpick factory for the analytics logger: it takes nothing from the scope, and each
 * createInstance call returns a new logger.
 */
package ru.hh.shared.core.analytics.internal

import toothpick.Factory
import toothpick.Scope

class AnalyticsLogger__Factory : Factory<AnalyticsLogger> {
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun createInstance(scope: Scope): AnalyticsLogger {
    val targetScope = getTargetScope(scope)
    return AnalyticsLogger()
  }

  /**
   * With all annotation flags false, Toothpick neither keeps the logger as a singleton nor
   * releases it with a scope.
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
