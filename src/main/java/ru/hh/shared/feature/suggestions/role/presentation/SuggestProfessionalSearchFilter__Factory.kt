/*
 * Makes SuggestProfessionalSearchFilter for Toothpick. The filter has no dependencies and no
 * state, so nothing is read from the scope and any two instances behave the same.
 */
package ru.hh.shared.feature.suggestions.role.presentation

import toothpick.Factory
import toothpick.Scope

class SuggestProfessionalSearchFilter__Factory : Factory<SuggestProfessionalSearchFilter> {
  override fun createInstance(scope: Scope): SuggestProfessionalSearchFilter = SuggestProfessionalSearchFilter()

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
