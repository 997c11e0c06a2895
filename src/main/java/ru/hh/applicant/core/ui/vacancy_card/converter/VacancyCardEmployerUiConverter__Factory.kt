/*
 * Toothpick factory that builds VacancyCardEmployerUiConverter by taking its three constructor
 * dependencies from the given scope. It uses that scope unchanged as the target. Every annotation
 * query returns false, so the converter is not bound as a singleton, scoped or releasable
 * instance.
 */
package ru.hh.applicant.core.ui.vacancy_card.converter

import toothpick.Factory
import toothpick.Scope

class VacancyCardEmployerUiConverter__Factory : Factory<ru.hh.applicant.core.ui.vacancy_card.converter.VacancyCardEmployerUiConverter> {
  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun createInstance(scope: Scope): ru.hh.applicant.core.ui.vacancy_card.converter.VacancyCardEmployerUiConverter {
    val currentScope = getTargetScope(scope)
    // Arguments are resolved in constructor order: ResourceSource, EmployerBadgesUiConverter, then
    // VacancyMetroMapper.
    return ru.hh.applicant.core.ui.vacancy_card.converter.VacancyCardEmployerUiConverter(currentScope.getInstance(ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource::class.java), currentScope.getInstance(ru.hh.applicant.core.ui.vacancy_card.converter.EmployerBadgesUiConverter::class.java), currentScope.getInstance(ru.hh.shared.core.vacancy.card.ui.converters.VacancyMetroMapper::class.java))
  }

}
