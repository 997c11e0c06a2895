/*
 * Toothpick factory for VacancyResultToStateConverter. Each createInstance call resolves the
 * converter's three dependencies from the given scope and builds a new converter. Every annotation
 * flag is false, and the target scope is the one passed in.
 */
package ru.hh.applicant.feature.search_vacancy.full.presentation.map.converter

import toothpick.Factory
import toothpick.Scope

class VacancyResultToStateConverter__Factory : Factory<VacancyResultToStateConverter> {
  override fun createInstance(scope: Scope): VacancyResultToStateConverter {
    val targetScope = getTargetScope(scope)
    // The arguments follow the constructor's order: ResourceSource, then the error converter, then
    // the item converter; any change to the constructor must be matched here.
    return VacancyResultToStateConverter(
      targetScope.getInstance(ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource::class.java),
      targetScope.getInstance(VacancyResultMapErrorConverter::class.java),
      targetScope.getInstance(VacancyMapItemConverter::class.java),
    )
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
