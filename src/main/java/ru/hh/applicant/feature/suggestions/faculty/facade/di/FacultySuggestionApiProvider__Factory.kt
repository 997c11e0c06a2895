/*
 * Toothpick factory that builds a new FacultySuggestionApiProvider on each createInstance call and
 * hands it the NetworkApiBuilder found in the given scope; that provider then creates the API on
 * every get().
 */
package ru.hh.applicant.feature.suggestions.faculty.facade.di

import toothpick.Factory
import toothpick.Scope

class FacultySuggestionApiProvider__Factory : Factory<FacultySuggestionApiProvider> {
  override fun createInstance(scope: Scope): FacultySuggestionApiProvider {
    val targetScope = getTargetScope(scope)
    return FacultySuggestionApiProvider(
      targetScope.getInstance(ru.hh.shared.core.network.network_source.NetworkApiBuilder::class.java),
    )
  }

  /**
   * Lookups start in the scope passed in, and no other scope is chosen.
   */
  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
