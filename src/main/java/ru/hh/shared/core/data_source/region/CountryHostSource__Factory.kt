/*
 * Toothpick factory for CountryHostSource: it resolves DataSourceDeps from the requested scope,
 * which getTargetScope returns unchanged. All its annotation flags are false, so the instance gets
 * no scope, singleton or releasable handling.
 */
package ru.hh.shared.core.data_source.region

import ru.hh.shared.core.data_source.DataSourceDeps
import toothpick.Factory
import toothpick.Scope

class CountryHostSource__Factory : Factory<CountryHostSource> {
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun createInstance(scope: Scope): CountryHostSource {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(DataSourceDeps::class.java)
    return CountryHostSource(param1)
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }
}
