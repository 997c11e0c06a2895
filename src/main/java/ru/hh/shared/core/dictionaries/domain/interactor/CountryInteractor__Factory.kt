/*
 * Toothpick factory for CountryInteractor: createInstance reads NetworkApiBuilder,
 * AreaDatabaseRepository and CountryDatabaseRepository straight from the given scope, in the
 * constructor's parameter order. This matches getTargetScope, which returns that same scope. Every
 * annotation check is false, so each injection builds a new interactor.
 */
package ru.hh.shared.core.dictionaries.domain.interactor

import ru.hh.shared.core.dictionaries.repository.database.AreaDatabaseRepository
import ru.hh.shared.core.dictionaries.repository.database.CountryDatabaseRepository
import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import toothpick.Factory
import toothpick.Scope

class CountryInteractor__Factory : Factory<CountryInteractor> {
  override fun createInstance(scope: Scope): CountryInteractor {
    return CountryInteractor(
      scope.getInstance(NetworkApiBuilder::class.java),
      scope.getInstance(AreaDatabaseRepository::class.java),
      scope.getInstance(CountryDatabaseRepository::class.java),
    )
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
