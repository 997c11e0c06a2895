/*
 * Toothpick factory that builds VacancyCardHeaderUiConverter from the given scope. It resolves
 * VacancyCardMainContentConverter and VacancyViewCountConverter in constructor order. The scope is
 * used as is, and every annotation query returns false, so the header converter is not registered
 * as a singleton, scoped or releasable instance.
 */
package ru.hh.applicant.core.ui.vacancy_card.converter

import toothpick.Factory
import toothpick.Scope

class VacancyCardHeaderUiConverter__Factory : Factory<ru.hh.applicant.core.ui.vacancy_card.converter.VacancyCardHeaderUiConverter> {
  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun createInstance(scope: Scope): ru.hh.applicant.core.ui.vacancy_card.converter.VacancyCardHeaderUiConverter {
    val currentScope = getTargetScope(scope)
    return ru.hh.applicant.core.ui.vacancy_card.converter.VacancyCardHeaderUiConverter(currentScope.getInstance(ru.hh.applicant.core.ui.vacancy_card.converter.VacancyCardMainContentConverter::class.java), currentScope.getInstance(ru.hh.applicant.core.ui.vacancy_card.converter.VacancyViewCountConverter::class.java))
  }

}
