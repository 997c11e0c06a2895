/*
 * Toothpick factory for VacancyEmployerRatingUiConverter. It declares no scope or singleton
 * annotations, so the scope passed in is used directly. Each createInstance call resolves
 * RateDescriptionConverter from that scope and builds a new converter.
 */
package ru.hh.applicant.feature.vacancy_info.presentation.alrorix.converter.ui_state

import ru.hh.shared.core.vacancy.view.mapper.RateDescriptionConverter
import toothpick.Factory
import toothpick.Scope

class VacancyEmployerRatingUiConverter__Factory : Factory<VacancyEmployerRatingUiConverter> {
  override fun hasScopeAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun getTargetScope(scope: Scope) = scope

  override fun createInstance(scope: Scope): VacancyEmployerRatingUiConverter {
    val target = getTargetScope(scope)
    val param1 = target.getInstance(RateDescriptionConverter::class.java)
    return VacancyEmployerRatingUiConverter(param1)
  }
}
