/*
 * Toothpick factory for SubrolesRelationAlertAnalytics, whose constructor takes nothing.
 */
package ru.hh.subroles_prediction.analytics

import toothpick.Factory
import toothpick.Scope

class SubrolesRelationAlertAnalytics__Factory : Factory<SubrolesRelationAlertAnalytics> {

  /**
   * Each call makes a new analytics object: the factory asks for no singleton and no scope.
   */
  override fun createInstance(scope: Scope): SubrolesRelationAlertAnalytics = SubrolesRelationAlertAnalytics()

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false
}
