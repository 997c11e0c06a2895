/*
 * Toothpick factory that creates CurrencyDatabaseRepository by pulling CurrencyDao,
 * CurrencyDaoConvert and CountryCodeSource from the target scope, in the order the constructor
 * declares them.
 */
package ru.hh.shared.core.dictionaries.repository.database

import ru.hh.shared.core.data_source.region.CountryCodeSource
import ru.hh.shared.core.dictionaries.data.database.converter.CurrencyDaoConvert
import ru.hh.shared.core.dictionaries.data.database.dao.CurrencyDao
import toothpick.Factory
import toothpick.Scope

class CurrencyDatabaseRepository__Factory : Factory<CurrencyDatabaseRepository> {
  override fun createInstance(scope: Scope): CurrencyDatabaseRepository {
    val targetScope = getTargetScope(scope)
    return CurrencyDatabaseRepository(targetScope.getInstance(CurrencyDao::class.java), targetScope.getInstance(CurrencyDaoConvert::class.java)
    , targetScope.getInstance(CountryCodeSource::class.java))
  }

  /**
   * Resolves from the scope that requested the repository, with no redirection to a parent or
   * named scope.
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
