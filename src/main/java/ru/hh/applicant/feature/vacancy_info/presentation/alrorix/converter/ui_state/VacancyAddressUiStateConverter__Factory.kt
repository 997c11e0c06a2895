/*
 * Toothpick factory that builds VacancyAddressUiStateConverter from a scope. All the annotation
 * flags are false, so the converter is unscoped: getTargetScope returns the scope it is given, and
 * each createInstance call builds a new converter.
 */
package ru.hh.applicant.feature.vacancy_info.presentation.alrorix.converter.ui_state

import metro.MetroSource
import ru.hh.shared.core.vacancy.alrorix.converter.VacancyAddressConverter
import toothpick.Factory
import toothpick.Scope

class VacancyAddressUiStateConverter__Factory : Factory<VacancyAddressUiStateConverter> {
  override fun hasScopeAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun getTargetScope(scope: Scope) = scope

  override fun createInstance(scope: Scope): VacancyAddressUiStateConverter {
    // Both dependencies must already be resolvable in this scope, or getInstance fails. They are
    // passed in the converter's constructor order: the address converter first, then MetroSource.
    val target = getTargetScope(scope)
    val param1 = target.getInstance(VacancyAddressConverter::class.java)
    val param2 = target.getInstance(MetroSource::class.java)
    return VacancyAddressUiStateConverter(param1, param2)
  }
}
