/*
 * Toothpick factory that builds UriSource from the scope it receives. It resolves
 * CountryHostSource, ApiConstants and UriSourceDeps in constructor order. All annotation flags
 * return false, so the factory declares no scope, singleton or releasable handling.
 */
package ru.hh.shared.core.data_source.region

import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName")
class UriSource__Factory : Factory<ru.hh.shared.core.data_source.region.UriSource> {
  /**
   * Each call resolves the three dependencies again and returns a new UriSource.
   */
  override fun createInstance(scope: Scope): ru.hh.shared.core.data_source.region.UriSource {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(ru.hh.shared.core.data_source.region.CountryHostSource::class.java) as ru.hh.shared.core.data_source.region.CountryHostSource
    val param2 = targetScope.getInstance(ru.hh.shared.core.model.ApiConstants::class.java) as ru.hh.shared.core.model.ApiConstants
    val param3 = targetScope.getInstance(ru.hh.shared.core.data_source.UriSourceDeps::class.java) as ru.hh.shared.core.data_source.UriSourceDeps
    return ru.hh.shared.core.data_source.region.UriSource(param1, param2, param3)
  }

  /**
   * Returns the given scope unchanged, so dependencies come from the scope the caller passes in.
   */
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }

}
