/*
 * Lets Toothpick create a VacancyTypeConverter; the converter has no dependencies, so the scope
 * passed in is not read.
 */
package ru.hh.shared.core.dictionaries.data.api.converter

import ru.hh.shared.core.dictionaries.data.api.model.VacancyTypeNetwork
import ru.hh.shared.core.dictionaries.domain.model.VacancyType
import toothpick.Factory
import toothpick.Scope

class VacancyTypeConverter__Factory : Factory<VacancyTypeConverter> {
  override fun createInstance(scope: Scope): VacancyTypeConverter {
    return VacancyTypeConverter()
  }

  /**
   * Returning the given scope keeps the instance there; with the flags all false it is not cached
   * as a singleton.
   */
  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
