/*
 * Creates EmployerInfoActionMenuAnalytics for Toothpick through its no-argument constructor, so no
 * dependency is looked up, and the false flags mean no scope caches it.
 */
package ru.hh.applicant.feature.employer_info.analytics

import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName")
class EmployerInfoActionMenuAnalytics__Factory : Factory<EmployerInfoActionMenuAnalytics> {
  override fun createInstance(scope: Scope): EmployerInfoActionMenuAnalytics {
    return EmployerInfoActionMenuAnalytics()
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
