package ru.hh.applicant.core.ui.vacancy_card.converter

import toothpick.Factory
import toothpick.Scope

class EmployerBadgesUiConverter__Factory : Factory<EmployerBadgesUiConverter> {
  override fun getTargetScope(scope: Scope): Scope = scope

  override fun createInstance(scope: Scope): EmployerBadgesUiConverter {
    val targetScope = getTargetScope(scope)
    return EmployerBadgesUiConverter()
  }

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
