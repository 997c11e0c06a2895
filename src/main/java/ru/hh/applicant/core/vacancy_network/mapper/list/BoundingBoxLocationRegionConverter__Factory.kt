/*
 * Provides BoundingBoxLocationRegionConverter instances to Toothpick; FoundVacanciesConverter and
 * SearchMapInitConverter each receive one through their factories. The converter has no
 * dependencies, so createInstance builds it directly, and the annotation flags all report false.
 */
package ru.hh.applicant.core.vacancy_network.mapper.list

import toothpick.Factory
import toothpick.Scope

internal class BoundingBoxLocationRegionConverter__Factory : Factory<BoundingBoxLocationRegionConverter> {
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun createInstance(scope: Scope): BoundingBoxLocationRegionConverter {
    val targetScope = getTargetScope(scope)
    return BoundingBoxLocationRegionConverter()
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
