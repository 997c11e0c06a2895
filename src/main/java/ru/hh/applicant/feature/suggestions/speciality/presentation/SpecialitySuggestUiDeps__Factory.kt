/*
 * Toothpick factory for SpecialitySuggestUiDeps. It resolves the speciality repository and the
 * speciality result publisher from the scope it is asked from, in constructor order. The factory
 * marks no scope, so chosen specialities reach observers only if that scope hands out the
 * publisher they watch.
 */
package ru.hh.applicant.feature.suggestions.speciality.presentation

import toothpick.Factory
import toothpick.Scope

internal class SpecialitySuggestUiDeps__Factory : Factory<SpecialitySuggestUiDeps> {
  override fun createInstance(scope: Scope): SpecialitySuggestUiDeps {
    val targetScope = getTargetScope(scope)
    return SpecialitySuggestUiDeps(
      targetScope.getInstance(ru.hh.applicant.feature.suggestions.speciality.data.SpecialitySuggestRepository::class.java),
      targetScope.getInstance(ru.hh.applicant.feature.suggestions.speciality.facade.SpecialitySuggestResultPublisher::class.java),
    )
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
