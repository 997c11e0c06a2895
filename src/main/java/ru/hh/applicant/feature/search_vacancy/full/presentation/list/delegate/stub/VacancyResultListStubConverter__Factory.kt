/*
 * Builds VacancyResultListStubConverter for Toothpick from the resource source and the search
 * extended info converter of the requesting scope.
 */
package ru.hh.applicant.feature.search_vacancy.full.presentation.list.delegate.stub

import ru.hh.applicant.core.model.search.converter.SearchExtendedInfoConverter
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.Factory
import toothpick.Scope

/**
 * Toothpick factory for VacancyResultListStubConverter: a new converter from the given scope on
 * every request; nothing caches or releases it.
 */
class VacancyResultListStubConverter__Factory : Factory<VacancyResultListStubConverter> {

  override fun createInstance(scope: Scope): VacancyResultListStubConverter {
    val targetScope = getTargetScope(scope)
    // These are the same two dependencies, in the same order, as
    // VacancySearchEmptyStateConverter's factory uses. Positions must match the constructor, and
    // the compiler checks this because the two types differ.
    return VacancyResultListStubConverter(
      targetScope.getInstance(ResourceSource::class.java),
      targetScope.getInstance(SearchExtendedInfoConverter::class.java),
    )
  }

  /**
   * The lookup scope is the caller's own scope, not an annotated one, because the converter
   * declares no scope.
   */
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }
}
