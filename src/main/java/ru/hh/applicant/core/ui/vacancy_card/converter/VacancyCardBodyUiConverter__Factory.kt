package ru.hh.applicant.core.ui.vacancy_card.converter

import toothpick.Factory
import toothpick.Scope

class VacancyCardBodyUiConverter__Factory : Factory<VacancyCardBodyUiConverter> {
  override fun getTargetScope(scope: Scope): Scope = scope

  override fun createInstance(scope: Scope): VacancyCardBodyUiConverter {
    val targetScope = getTargetScope(scope)
    return VacancyCardBodyUiConverter(targetScope.getInstance(VacancyCardExperienceConverter::class.java), targetScope.getInstance(VacancyCardMainContentConverter::class.java))
  }

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
