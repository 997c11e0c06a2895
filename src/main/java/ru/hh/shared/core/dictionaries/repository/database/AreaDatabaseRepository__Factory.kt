/*
 * Builds an AreaDatabaseRepository for Toothpick from four dependencies: the area DAO, the country
 * code repository, AreaRepositoryDeps and the region converter. getTargetScope returns the scope
 * it is given, so every lookup happens there. Each annotation query answers false, so the instance
 * is not marked as scoped, singleton or releasable.
 */
package ru.hh.shared.core.dictionaries.repository.database

import deps.AreaRepositoryDeps
import ru.hh.shared.core.data_source.region.CountryCodeRepository
import ru.hh.shared.core.dictionaries.data.database.converter.RegionDatabaseConverter
import ru.hh.shared.core.dictionaries.data.database.dao.AreaDao
import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName", "RedundantVisibilityModifier")
internal class `AreaDatabaseRepository__Factory` : Factory<AreaDatabaseRepository> {
  override public fun hasScopeAnnotation(): Boolean = false

  override public fun hasSingletonAnnotation(): Boolean = false

  override public fun hasProvidesSingletonAnnotation(): Boolean = false

  override public fun hasReleasableAnnotation(): Boolean = false

  override public fun hasProvidesReleasableAnnotation(): Boolean = false

  override public fun createInstance(scope: Scope): AreaDatabaseRepository {
    val targetScope = getTargetScope(scope)
    // The arguments are positional and must follow the constructor's parameter order; each is
    // looked up by its class in the target scope.
    return AreaDatabaseRepository(
      targetScope.getInstance(AreaDao::class.java),
      targetScope.getInstance(CountryCodeRepository::class.java),
      targetScope.getInstance(AreaRepositoryDeps::class.java),
      targetScope.getInstance(RegionDatabaseConverter::class.java),
    )
  }

  override public fun getTargetScope(scope: Scope): Scope = scope
}
