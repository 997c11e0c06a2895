/*
 * Lets Toothpick create VacancyWorkingHoursConverter by calling a constructor with no arguments,
 * so the converter takes nothing from the scope.
 */
package ru.hh.shared.core.network.model.vacancy.mappers

import ru.hh.shared.core.dictionaries.data.api.model.DictionaryIdNameNetwork
import ru.hh.shared.core.dictionaries.domain.model.WorkingHours
import zenbevex.WorkingHoursComparator
import toothpick.Factory
import toothpick.Scope

class VacancyWorkingHoursConverter__Factory : Factory<VacancyWorkingHoursConverter> {
  override fun createInstance(scope: Scope): VacancyWorkingHoursConverter {
    return VacancyWorkingHoursConverter()
  }

  /**
   * The scope given is the one returned.
   */
  override fun getTargetScope(scope: Scope): Scope = scope

  /**
   * None of the five annotations is present, so the binding is unscoped and each request builds a
   * new converter.
   */
  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
