/*
 * Makes SuggestProfessionalRoleCellConverter for Toothpick. The converter has no dependencies or
 * state, so nothing is taken from the scope and each fresh instance behaves the same.
 */
package ru.hh.shared.feature.suggestions.role.presentation.professional_role.model

import toothpick.Factory
import toothpick.Scope

class SuggestProfessionalRoleCellConverter__Factory : Factory<SuggestProfessionalRoleCellConverter> {
  override fun createInstance(scope: Scope): SuggestProfessionalRoleCellConverter = SuggestProfessionalRoleCellConverter()

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
