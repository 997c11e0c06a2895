/*
 * Builds a ProfessionSuggestRepository for Toothpick, giving it the NetworkApiBuilder found in the
 * scope it is requested from; every annotation check answers false, so no scope or singleton rule
 * is attached.
 */
package ru.hh.applicant.feature.suggestions.position.repository

import toothpick.Factory
import toothpick.Scope

class ProfessionSuggestRepository__Factory : Factory<ProfessionSuggestRepository> {
  override fun createInstance(scope: Scope): ProfessionSuggestRepository {
    val targetScope = getTargetScope(scope)
    return ProfessionSuggestRepository(
      targetScope.getInstance(ru.hh.shared.core.network.network_source.NetworkApiBuilder::class.java),
    )
  }

  /**
   * The requesting scope is used as is, so NetworkApiBuilder must be bound in it or an ancestor.
   */
  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
