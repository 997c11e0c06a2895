/*
 * Makes SuggestProfessionalRoleApi for Toothpick, taking its publisher from the scope asked. The
 * facade's module binds that publisher as a singleton, so APIs made in that scope share one
 * stream.
 */
package ru.hh.shared.feature.suggestions.role.facade

import ru.hh.shared.feature.suggestions.role.domain.SuggestProfessionalRolePublisher
import toothpick.Factory
import toothpick.Scope

class SuggestProfessionalRoleApi__Factory : Factory<SuggestProfessionalRoleApi> {
  override fun createInstance(scope: Scope): SuggestProfessionalRoleApi =
    SuggestProfessionalRoleApi(getTargetScope(scope).getInstance(SuggestProfessionalRolePublisher::class.java))

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
