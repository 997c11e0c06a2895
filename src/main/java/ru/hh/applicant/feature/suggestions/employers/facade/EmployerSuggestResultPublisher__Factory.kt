/*
 * Toothpick factory for EmployerSuggestResultPublisher. The publisher takes no dependencies, so
 * createInstance returns a new one without reading the scope.
 */
package ru.hh.applicant.feature.suggestions.employers.facade

import toothpick.Factory
import toothpick.Scope

class EmployerSuggestResultPublisher__Factory : Factory<EmployerSuggestResultPublisher> {
  /**
   * No flag is set, so Toothpick keeps none of them.
   */
  override fun hasScopeAnnotation() = false

  override fun hasSingletonAnnotation() = false

  override fun hasProvidesSingletonAnnotation() = false

  override fun hasReleasableAnnotation() = false

  override fun hasProvidesReleasableAnnotation() = false

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun createInstance(scope: Scope): EmployerSuggestResultPublisher = EmployerSuggestResultPublisher()
}
