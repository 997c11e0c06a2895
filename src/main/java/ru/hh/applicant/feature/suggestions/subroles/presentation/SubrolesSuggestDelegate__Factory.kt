/*
 * Toothpick factory for SubrolesSuggestDelegate. It resolves SelectParams, the subroles result
 * publisher and the professional role select delegate from the scope it is asked from, in
 * constructor order. That scope must therefore hold the sheet's SelectParams, which is where the
 * delegate reads the request code and payload it emits. No scope annotation is declared here.
 */
package ru.hh.applicant.feature.suggestions.subroles.presentation

import ru.hh.applicant.feature.suggestions.subroles.facade.SubrolesSuggestResultPublisher
import ru.hh.shared.core.ui.alrorix_suggestions.select.facade.SelectParams
import ru.hh.shared.feature.suggestions.role.presentation.ProfessionalRoleSelectDelegate
import toothpick.Factory
import toothpick.Scope

class SubrolesSuggestDelegate__Factory : Factory<SubrolesSuggestDelegate> {
  override fun createInstance(scope: Scope): SubrolesSuggestDelegate {
    val targetScope = getTargetScope(scope)
    return SubrolesSuggestDelegate(
      targetScope.getInstance(SelectParams::class.java),
      targetScope.getInstance(SubrolesSuggestResultPublisher::class.java),
      targetScope.getInstance(ProfessionalRoleSelectDelegate::class.java),
    )
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
