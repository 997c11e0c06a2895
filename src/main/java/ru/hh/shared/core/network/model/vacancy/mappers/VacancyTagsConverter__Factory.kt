/*
 * Toothpick factory that creates VacancyTagsConverter with its no-argument constructor and ignores
 * the scope.
 */
package ru.hh.shared.core.network.model.vacancy.mappers

import ru.hh.shared.core.model.vacancy.VacancyTag
import ru.hh.shared.core.model.vacancy.VacancyTagsSource
import toothpick.Factory
import toothpick.Scope

class VacancyTagsConverter__Factory : Factory<VacancyTagsConverter> {
  override fun createInstance(scope: Scope): VacancyTagsConverter {
    return VacancyTagsConverter()
  }

  /**
   * The target scope is the caller's.
   */
  override fun getTargetScope(scope: Scope): Scope = scope

  /**
   * The converter holds no state, and these flags keep its binding unscoped and unshared.
   */
  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
