/*
 * Toothpick factory that creates VacancyCardExperienceConverter with the ResourceSource resolved
 * from the given scope. It returns that scope unchanged as the target. Because every annotation
 * check returns false, the converter is not treated as a singleton, scoped or releasable binding.
 */
package ru.hh.applicant.core.ui.vacancy_card.converter

import toothpick.Factory
import toothpick.Scope

class VacancyCardExperienceConverter__Factory : Factory<ru.hh.applicant.core.ui.vacancy_card.converter.VacancyCardExperienceConverter> {
  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun createInstance(scope: Scope): ru.hh.applicant.core.ui.vacancy_card.converter.VacancyCardExperienceConverter {
    val currentScope = getTargetScope(scope)
    return ru.hh.applicant.core.ui.vacancy_card.converter.VacancyCardExperienceConverter(currentScope.getInstance(ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource::class.java))
  }

}
