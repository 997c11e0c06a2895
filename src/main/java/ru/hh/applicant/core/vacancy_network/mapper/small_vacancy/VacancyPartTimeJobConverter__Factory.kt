/*
 * Toothpick factory for VacancyPartTimeJobConverter, handing it the WorkDaysMapper found in the
 * scope asked; each request constructs a new converter around that mapper.
 */
package ru.hh.applicant.core.vacancy_network.mapper.small_vacancy

import ru.hh.applicant.core.vacancy_network.network.small_vacancy.SmallVacancyNetwork
import ru.hh.shared.core.model.vacancy.VacancyPartTimeJob
import ru.hh.shared.core.network.model.vacancy.mappers.WorkDaysMapper
import ru.hh.shared.core.utils.kotlin.converter.convertAll
import toothpick.Factory
import toothpick.Scope

internal class VacancyPartTimeJobConverter__Factory : Factory<VacancyPartTimeJobConverter> {
  override fun createInstance(scope: Scope): VacancyPartTimeJobConverter {
    // getTargetScope returns the scope unchanged, so the mapper is looked up in the very scope the
    // converter is requested from.
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(WorkDaysMapper::class.java) as WorkDaysMapper
    return VacancyPartTimeJobConverter(param1)
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  /**
   * No scope, singleton or releasable flag is set, so the class itself asks for no scoping or
   * reuse.
   */
  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
