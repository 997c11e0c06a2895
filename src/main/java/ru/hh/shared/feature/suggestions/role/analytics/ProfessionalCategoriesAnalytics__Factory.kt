/*
 * Toothpick factory that creates ProfessionalCategoriesAnalytics with no constructor dependencies.
 * All annotation flags return false, so every lookup through this factory builds a new instance.
 */
package ru.hh.shared.feature.suggestions.role.analytics

import toothpick.Factory
import toothpick.Scope

class ProfessionalCategoriesAnalytics__Factory : Factory<ProfessionalCategoriesAnalytics> {
  override fun createInstance(scope: Scope): ProfessionalCategoriesAnalytics = ProfessionalCategoriesAnalytics()

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
