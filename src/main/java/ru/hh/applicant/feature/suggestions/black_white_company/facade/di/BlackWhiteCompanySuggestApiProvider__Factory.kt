/*
 * Toothpick factory for BlackWhiteCompanySuggestApiProvider. It resolves NetworkApiBuilder in the
 * scope it is asked in and wraps it in a new provider.
 */
package ru.hh.applicant.feature.suggestions.black_white_company.facade.di

import toothpick.Factory
import toothpick.Scope

class BlackWhiteCompanySuggestApiProvider__Factory : Factory<BlackWhiteCompanySuggestApiProvider> {
  override fun createInstance(scope: Scope): BlackWhiteCompanySuggestApiProvider {
    val targetScope = getTargetScope(scope)
    return BlackWhiteCompanySuggestApiProvider(
      targetScope.getInstance(ru.hh.shared.core.network.network_source.NetworkApiBuilder::class.java),
    )
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  /**
   * With every flag false, Toothpick neither scopes nor keeps the provider this makes.
   */
  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
