/*
 * Toothpick factory for DistrictSuggestResultPublisher. The publisher has no dependencies, so each
 * createInstance call returns a new one without reading the scope.
 */
package ru.hh.applicant.feature.suggestions.district.feature

import toothpick.Factory
import toothpick.Scope

class DistrictSuggestResultPublisher__Factory : Factory<DistrictSuggestResultPublisher> {
  override fun createInstance(scope: Scope): DistrictSuggestResultPublisher = DistrictSuggestResultPublisher()

  override fun getTargetScope(scope: Scope): Scope = scope

  /**
   * No flag is set, so the factory asks Toothpick to keep none of them.
   */
  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
