/*
 * Toothpick factory for SpecialitySuggestRepository. createInstance takes the speciality
 * suggestion api from the scope it is asked from and passes it to the constructor. Every
 * annotation flag is false, so this factory binds the repository to no scope itself.
 */
package ru.hh.applicant.feature.suggestions.speciality.data

import toothpick.Factory
import toothpick.Scope

class SpecialitySuggestRepository__Factory : Factory<SpecialitySuggestRepository> {
  override fun createInstance(scope: Scope): SpecialitySuggestRepository {
    val targetScope = getTargetScope(scope)
    return SpecialitySuggestRepository(
      targetScope.getInstance(ru.hh.applicant.feature.suggestions.speciality.data.SpecialitySuggestionApi::class.java),
    )
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
