/*
 * Toothpick factory that creates a new SuggestIndustryResultPublisher each call, with no
 * dependencies. All annotation flags are false; a single shared instance comes from the facade
 * module's singleton binding.
 */
package ru.hh.shared.feature.suggestions.industry.facade

import toothpick.Factory
import toothpick.Scope

class SuggestIndustryResultPublisher__Factory : Factory<SuggestIndustryResultPublisher> {
  override fun createInstance(scope: Scope): SuggestIndustryResultPublisher = SuggestIndustryResultPublisher()

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
