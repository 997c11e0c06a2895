/*
 * Toothpick factory for SoldeZoApiProvider: createInstance fetches NetworkApiBuilder from the
 * scope it is handed and passes it to the constructor.
 */
package ru.hh.applicant.feature.jaltavio.data

import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import toothpick.Factory
import toothpick.Scope

class SoldeZoApiProvider__Factory : Factory<SoldeZoApiProvider> {
  override fun createInstance(scope: Scope): SoldeZoApiProvider =
    SoldeZoApiProvider(getTargetScope(scope).getInstance(NetworkApiBuilder::class.java))

  override fun getTargetScope(scope: Scope): Scope = scope

  /**
   * Every annotation flag is false, so each request builds a new provider unless a binding caches
   * one.
   */
  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
