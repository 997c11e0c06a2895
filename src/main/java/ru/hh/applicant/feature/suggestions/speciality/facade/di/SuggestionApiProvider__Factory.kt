/*
 * Toothpick factory for SuggestionApiProvider. It takes the NetworkApiBuilder from the scope it is
 * asked from and hands it to the provider. With every annotation flag false, this factory binds
 * the provider to no scope.
 */
package ru.hh.applicant.feature.suggestions.speciality.facade.di

import toothpick.Factory
import toothpick.Scope

class SuggestionApiProvider__Factory : Factory<SuggestionApiProvider> {
  override fun createInstance(scope: Scope): SuggestionApiProvider {
    val targetScope = getTargetScope(scope)
    return SuggestionApiProvider(
      targetScope.getInstance(ru.hh.shared.core.network.network_source.NetworkApiBuilder::class.java),
    )
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
