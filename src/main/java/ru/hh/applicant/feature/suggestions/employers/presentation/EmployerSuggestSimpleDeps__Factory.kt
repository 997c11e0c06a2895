/*
 * Toothpick factory for EmployerSuggestSimpleDeps. It resolves the employers suggest API and the
 * employer suggest's result publisher in the requesting scope and passes them in that order.
 */
package ru.hh.applicant.feature.suggestions.employers.presentation

import toothpick.Factory
import toothpick.Scope

class EmployerSuggestSimpleDeps__Factory : Factory<EmployerSuggestSimpleDeps> {
  override fun createInstance(scope: Scope): EmployerSuggestSimpleDeps {
    val targetScope = getTargetScope(scope)
    return EmployerSuggestSimpleDeps(
      targetScope.getInstance(ru.hh.applicant.feature.suggestions.employers.data.EmployersSuggestApi::class.java),
      targetScope.getInstance(ru.hh.applicant.feature.suggestions.employers.facade.EmployerSuggestResultPublisher::class.java),
    )
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  /**
   * Every flag is false, so Toothpick neither scopes nor keeps the deps this makes.
   */
  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
