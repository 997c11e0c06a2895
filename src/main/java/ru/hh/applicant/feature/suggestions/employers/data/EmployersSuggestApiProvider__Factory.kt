/*
 * Toothpick factory for EmployersSuggestApiProvider. It resolves NetworkApiBuilder in the scope it
 * is asked in and wraps it in a new provider.
 */
package ru.hh.applicant.feature.suggestions.employers.data

import toothpick.Factory
import toothpick.Scope

class EmployersSuggestApiProvider__Factory : Factory<EmployersSuggestApiProvider> {
  override fun createInstance(scope: Scope): EmployersSuggestApiProvider {
    val targetScope = getTargetScope(scope)
    return EmployersSuggestApiProvider(
      targetScope.getInstance(ru.hh.shared.core.network.network_source.NetworkApiBuilder::class.java),
    )
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  /**
   * All flags are false, so Toothpick keeps none of the providers this makes.
   */
  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
