/*
 * Toothpick factory that creates a fresh SuggestProfessionalRolePublisher on each call. All
 * annotation flags are false; any instance shared between the suggest's sheets comes from a
 * singleton binding.
 */
package ru.hh.shared.feature.suggestions.role.domain

import toothpick.Factory
import toothpick.Scope

class SuggestProfessionalRolePublisher__Factory : Factory<SuggestProfessionalRolePublisher> {
  override fun createInstance(scope: Scope): SuggestProfessionalRolePublisher = SuggestProfessionalRolePublisher()

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
