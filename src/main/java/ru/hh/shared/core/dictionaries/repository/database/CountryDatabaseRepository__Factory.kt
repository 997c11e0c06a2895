/*
 * Toothpick factory that builds CountryDatabaseRepository by resolving AreaDao and
 * CountryCodeSource from the target scope and passing them in constructor order.
 */
package ru.hh.shared.core.dictionaries.repository.database

import ru.hh.shared.core.data_source.region.CountryCodeSource
import ru.hh.shared.core.dictionaries.data.database.dao.AreaDao
import toothpick.Factory
import toothpick.Scope

class CountryDatabaseRepository__Factory : Factory<CountryDatabaseRepository> {
  override fun createInstance(scope: Scope): CountryDatabaseRepository {
    val targetScope = getTargetScope(scope)
    return CountryDatabaseRepository(targetScope.getInstance(AreaDao::class.java), targetScope.getInstance(CountryCodeSource::class.java))
  }

  /**
   * Returns the requesting scope unchanged, so dependencies resolve from wherever the repository
   * is requested.
   */
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  /**
   * This flag and the four below all return false, so no scope, singleton or releasable behaviour
   * is declared.
   */
  override fun hasScopeAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false
}
