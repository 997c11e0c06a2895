/*
 * Toothpick factory that builds a new PositionSuggestRepository on each createInstance call and
 * gives it the ProfessionSuggestRepository found in the given scope.
 */
package ru.hh.applicant.feature.suggestions.position.repository

import toothpick.Factory
import toothpick.Scope

class PositionSuggestRepository__Factory : Factory<PositionSuggestRepository> {
  override fun createInstance(scope: Scope): PositionSuggestRepository {
    val targetScope = getTargetScope(scope)
    // That repository creates its network API only on first use, so building this chain creates no
    // API yet.
    return PositionSuggestRepository(
      targetScope.getInstance(ru.hh.applicant.feature.suggestions.position.repository.ProfessionSuggestRepository::class.java),
    )
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
