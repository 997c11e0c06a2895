/*
 * Toothpick factory for VacancySalaryModeConverter: createInstance calls its empty constructor and
 * reads nothing from the scope.
 */
package ru.hh.shared.core.network.model.vacancy.mappers.salary

import ru.hh.shared.core.model.vacancy.salary.SalaryRangeMode
import ru.hh.shared.core.network.model.vacancy.salary.VacancySalaryModeNetwork
import toothpick.Factory
import toothpick.Scope

class VacancySalaryModeConverter__Factory : Factory<VacancySalaryModeConverter> {
  override fun createInstance(scope: Scope): VacancySalaryModeConverter {
    return VacancySalaryModeConverter()
  }

  /**
   * The caller's scope is also the target scope.
   */
  override fun getTargetScope(scope: Scope): Scope = scope

  /**
   * No annotation is reported, so the binding is unscoped and unshared.
   */
  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
