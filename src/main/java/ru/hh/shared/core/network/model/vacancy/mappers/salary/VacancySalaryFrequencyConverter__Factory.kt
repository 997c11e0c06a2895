/*
 * Lets Toothpick build VacancySalaryFrequencyConverter with a no-argument constructor call,
 * without reading the scope.
 */
package ru.hh.shared.core.network.model.vacancy.mappers.salary

import ru.hh.shared.core.model.vacancy.salary.SalaryRangeFrequency
import ru.hh.shared.core.network.model.vacancy.salary.VacancySalaryFrequencyNetwork
import toothpick.Factory
import toothpick.Scope

class VacancySalaryFrequencyConverter__Factory : Factory<VacancySalaryFrequencyConverter> {
  override fun createInstance(scope: Scope): VacancySalaryFrequencyConverter {
    return VacancySalaryFrequencyConverter()
  }

  /**
   * Returns the scope unchanged as the target.
   */
  override fun getTargetScope(scope: Scope): Scope = scope

  /**
   * These flags report no scope, singleton or releasable annotation, so the converter is unscoped
   * and a new one is made each time it is injected.
   */
  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
