/*
 * Toothpick factory that creates a new PositionInfoRepository on each call. It fetches
 * CountryCodeSource, DictionaryStorage and ResourceSource from the given scope and passes them in
 * constructor order.
 */
package ru.hh.applicant.feature.resume.resume_profile_builder.screen.steps.position.basic_resume.repository

import ru.hh.applicant.core.common.db.DictionaryStorage
import ru.hh.shared.core.data_source.region.CountryCodeSource
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.Factory
import toothpick.Scope

class PositionInfoRepository__Factory : Factory<PositionInfoRepository> {
  override fun createInstance(scope: Scope): PositionInfoRepository {
    val targetScope = getTargetScope(scope)
    return PositionInfoRepository(
        targetScope.getInstance(CountryCodeSource::class.java) as CountryCodeSource,
        targetScope.getInstance(DictionaryStorage::class.java) as DictionaryStorage,
        targetScope.getInstance(ResourceSource::class.java) as ResourceSource
      )
  }

  /**
   * Returns the given scope unchanged, so all three dependencies resolve from the caller's scope
   * or its parents.
   */
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  /**
   * With every flag false, Toothpick neither keeps the repository as a singleton nor binds it to a
   * scope or marks it releasable.
   */
  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }
}
