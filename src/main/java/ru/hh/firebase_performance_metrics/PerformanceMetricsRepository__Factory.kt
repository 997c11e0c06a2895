/*
 * Creates PerformanceMetricsRepository for Toothpick through its no-argument constructor, ignoring
 * the scope it is given. Every annotation check returns false, so Toothpick treats the repository
 * as unscoped and not a singleton.
 */
package ru.hh.firebase_performance_metrics

import toothpick.Factory
import toothpick.Scope

@SuppressWarnings("RedundantVisibilityModifier", "DEPRECATION")
public class PerformanceMetricsRepository__Factory : Factory<ru.hh.firebase_performance_metrics.PerformanceMetricsRepository> {

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun createInstance(scope: Scope): ru.hh.firebase_performance_metrics.PerformanceMetricsRepository {
    return ru.hh.firebase_performance_metrics.PerformanceMetricsRepository()
  }

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false
}
