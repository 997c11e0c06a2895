/*
 * Builds EmployerApiProvider for Toothpick, passing it the NetworkApiBuilder found in the asking
 * scope; the provider in turn makes the EmployerApi.
 */
package ru.hh.applicant.feature.employer_info.data.di

import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName")
class EmployerApiProvider__Factory : Factory<EmployerApiProvider> {
  override fun createInstance(scope: Scope): EmployerApiProvider {
    val targetScope = getTargetScope(scope)
    return EmployerApiProvider(
      targetScope.getInstance(NetworkApiBuilder::class.java),
    )
  }

  /**
   * Lookups start in the scope the request came from, as the provider has no scope annotation of
   * its own.
   */
  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
