/*
 * Builds a VacancyViewCountConverter for Toothpick, taking the ResourceSource it needs from the
 * scope passed in. getTargetScope returns that same scope. Every annotation flag is false, so no
 * scope or single instance is requested.
 */
package ru.hh.applicant.core.ui.vacancy_card.converter

import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.Factory
import toothpick.Scope

class VacancyViewCountConverter__Factory : Factory<VacancyViewCountConverter> {
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun createInstance(scope: Scope): VacancyViewCountConverter {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(ResourceSource::class.java)
    // The resource source is the converter's only constructor argument.
    return VacancyViewCountConverter(param1)
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }
}
