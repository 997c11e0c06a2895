/*
 * Builds ProfessionalRoleSelectDelegate for Toothpick from the interactor and publisher of the
 * scope asked, in constructor order. With no singleton flag the factory keeps nothing, so each
 * call it serves yields a new delegate with an empty role cache.
 */
package ru.hh.shared.feature.suggestions.role.presentation

import ru.hh.shared.core.dictionaries.domain.interactor.ProfessionalRoleInteractor
import ru.hh.shared.feature.suggestions.role.domain.SuggestProfessionalRolePublisher
import toothpick.Factory
import toothpick.Scope

class ProfessionalRoleSelectDelegate__Factory : Factory<ProfessionalRoleSelectDelegate> {
  override fun createInstance(scope: Scope): ProfessionalRoleSelectDelegate {
    val targetScope = getTargetScope(scope)
    return ProfessionalRoleSelectDelegate(
      targetScope.getInstance(ProfessionalRoleInteractor::class.java),
      targetScope.getInstance(SuggestProfessionalRolePublisher::class.java),
    )
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
