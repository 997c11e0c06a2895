/*
 * Toothpick factory for VacancyMapItemConverter, which takes no dependencies. createInstance
 * builds a new converter on every call without reading anything from the scope. All flags answer
 * false, and the target scope is the one passed in.
 */
package ru.hh.applicant.feature.search_vacancy.full.presentation.map.converter

import toothpick.Factory
import toothpick.Scope

class VacancyMapItemConverter__Factory : Factory<VacancyMapItemConverter> {
  override fun createInstance(scope: Scope): VacancyMapItemConverter {
    val targetScope = getTargetScope(scope)
    return VacancyMapItemConverter()
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
