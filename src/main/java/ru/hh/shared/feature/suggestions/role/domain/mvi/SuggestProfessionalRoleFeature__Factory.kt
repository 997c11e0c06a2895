/*
 * Builds SuggestProfessionalRoleFeature for Toothpick from the ProfessionalRolesParams and
 * ProfessionalRoleInteractor held by the scope it is asked from. It sets no scope, singleton or
 * releasable flag, so the factory keeps no instance.
 */
package ru.hh.shared.feature.suggestions.role.domain.mvi

import ru.hh.shared.core.dictionaries.domain.interactor.ProfessionalRoleInteractor
import ru.hh.shared.core.model.suggest.professional_role.ProfessionalRolesParams
import toothpick.Factory
import toothpick.Scope

class SuggestProfessionalRoleFeature__Factory : Factory<SuggestProfessionalRoleFeature> {
  override fun createInstance(scope: Scope): SuggestProfessionalRoleFeature {
    val target = getTargetScope(scope)
    // Both dependencies come from the target scope, which is the scope passed in, so that scope
    // and its parents decide which params the feature sees.
    return SuggestProfessionalRoleFeature(target.getInstance(ProfessionalRolesParams::class.java), target.getInstance(ProfessionalRoleInteractor::class.java))
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
