/*
 * Lets Toothpick create CareerGoalsScreenAnalytics, which has a no-argument constructor, so
 * createInstance reads nothing from the scope.
 */
package ru.hh.applicant.feature.career.analytics

import toothpick.Factory
import toothpick.Scope

class CareerGoalsScreenAnalytics__Factory : Factory<CareerGoalsScreenAnalytics> {
  override fun createInstance(scope: Scope): CareerGoalsScreenAnalytics {
    val targetScope = getTargetScope(scope)
    return CareerGoalsScreenAnalytics()
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  /**
   * No releasable, scope or singleton flag is set, so the factory ties the instance to no scope
   * and asks for no caching.
   */
  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
