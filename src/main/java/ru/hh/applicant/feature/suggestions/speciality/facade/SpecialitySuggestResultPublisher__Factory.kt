/*
 * Builds SpecialitySuggestResultPublisher for Toothpick with its no-argument constructor. Every
 * annotation flag is false, so whether emitters and observers share one publisher depends on the
 * scope's binding.
 */
package ru.hh.applicant.feature.suggestions.speciality.facade

import toothpick.Factory
import toothpick.Scope

class SpecialitySuggestResultPublisher__Factory : Factory<SpecialitySuggestResultPublisher> {
  override fun hasScopeAnnotation() = false

  override fun hasSingletonAnnotation() = false

  override fun hasProvidesSingletonAnnotation() = false

  override fun hasReleasableAnnotation() = false

  override fun hasProvidesReleasableAnnotation() = false

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun createInstance(scope: Scope): SpecialitySuggestResultPublisher = SpecialitySuggestResultPublisher()
}
