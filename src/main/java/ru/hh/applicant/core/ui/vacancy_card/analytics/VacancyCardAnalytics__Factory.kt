package ru.hh.applicant.core.ui.vacancy_card.analytics

import toothpick.Factory
import toothpick.Scope

class VacancyCardAnalytics__Factory : Factory<VacancyCardAnalytics> {
  override fun getTargetScope(scope: Scope): Scope = scope

  override fun createInstance(scope: Scope): VacancyCardAnalytics {
    val targetScope = getTargetScope(scope)
    return VacancyCardAnalytics()
  }

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
