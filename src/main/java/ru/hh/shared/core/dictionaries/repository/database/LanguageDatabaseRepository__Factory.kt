/*
 * Builds a LanguageDatabaseRepository for Toothpick from four dependencies: the language DAO, its
 * converter, the country code repository and the string pair provider. getTargetScope returns the
 * scope it is given, so every lookup happens there. Each annotation query answers false, so the
 * instance is not marked as scoped, singleton or releasable.
 */
package ru.hh.shared.core.dictionaries.repository.database

import dao.LanguageDao
import ru.hh.shared.core.data_source.region.CountryCodeRepository
import ru.hh.shared.core.data_source.region.StringPairProvider
import ru.hh.shared.core.dictionaries.data.database.converter.LanguageDaoConverter
import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName", "RedundantVisibilityModifier")
internal class `LanguageDatabaseRepository__Factory` : Factory<LanguageDatabaseRepository> {
  override public fun hasScopeAnnotation(): Boolean = false

  override public fun hasSingletonAnnotation(): Boolean = false

  override public fun hasProvidesSingletonAnnotation(): Boolean = false

  override public fun hasReleasableAnnotation(): Boolean = false

  override public fun hasProvidesReleasableAnnotation(): Boolean = false

  override public fun createInstance(scope: Scope): LanguageDatabaseRepository {
    val targetScope = getTargetScope(scope)
    // The arguments are positional and must follow the constructor's parameter order; each is
    // looked up by its class in the target scope.
    return LanguageDatabaseRepository(
      targetScope.getInstance(LanguageDao::class.java),
      targetScope.getInstance(LanguageDaoConverter::class.java),
      targetScope.getInstance(CountryCodeRepository::class.java),
      targetScope.getInstance(StringPairProvider::class.java),
    )
  }

  override public fun getTargetScope(scope: Scope): Scope = scope
}
