/*
 * Toothpick factory that builds a new PositionSuggestApi on each createInstance call from the
 * PositionChangePublisher and PositionSuggestRepository found in the given scope.
 */
package ru.hh.applicant.feature.suggestions.position.facade

import toothpick.Factory
import toothpick.Scope

class PositionSuggestApi__Factory : Factory<PositionSuggestApi> {
  override fun createInstance(scope: Scope): PositionSuggestApi {
    val targetScope = getTargetScope(scope)
    // Resolving the repository reaches down to ProfessionSuggestRepository and its
    // NetworkApiBuilder, so the scope must be able to supply that builder.
    return PositionSuggestApi(
      targetScope.getInstance(ru.hh.applicant.feature.suggestions.position.facade.PositionChangePublisher::class.java),
      targetScope.getInstance(ru.hh.applicant.feature.suggestions.position.repository.PositionSuggestRepository::class.java),
    )
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
