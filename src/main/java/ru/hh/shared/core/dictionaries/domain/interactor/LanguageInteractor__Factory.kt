/*
 * Builds a LanguageInteractor for Toothpick, taking a NetworkApiBuilder and then a
 * LanguageDatabaseRepository from the given scope, in the constructor's parameter order. It
 * targets that same scope and reports no scope, singleton or releasable annotation, so the
 * instance is not marked for reuse.
 */
package ru.hh.shared.core.dictionaries.domain.interactor

import ru.hh.shared.core.dictionaries.repository.database.LanguageDatabaseRepository
import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import toothpick.Factory
import toothpick.Scope

class LanguageInteractor__Factory : Factory<LanguageInteractor> {
  override fun createInstance(scope: Scope): LanguageInteractor {
    return LanguageInteractor(
      scope.getInstance(NetworkApiBuilder::class.java),
      scope.getInstance(LanguageDatabaseRepository::class.java),
    )
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
