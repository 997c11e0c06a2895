/*
 * Builds SuggestProfessionalCategoryUiConverter for Toothpick from the resource source, the roles
 * params, the role cell converter and the search filter found in the scope asked.
 */
package ru.hh.shared.feature.suggestions.role.presentation.professional_category.model

import ru.hh.shared.core.model.suggest.professional_role.ProfessionalRolesParams
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import ru.hh.shared.feature.suggestions.role.presentation.SuggestProfessionalSearchFilter
import ru.hh.shared.feature.suggestions.role.presentation.professional_role.model.SuggestProfessionalRoleCellConverter
import toothpick.Factory
import toothpick.Scope

class SuggestProfessionalCategoryUiConverter__Factory : Factory<SuggestProfessionalCategoryUiConverter> {
  override fun createInstance(scope: Scope): SuggestProfessionalCategoryUiConverter {
    val target = getTargetScope(scope)
    // The cell converter and the search filter keep no state, so new instances work like any
    // others. Only the resources and the params depend on what this scope binds, and the argument
    // order must match the converter's constructor.
    return SuggestProfessionalCategoryUiConverter(
      target.getInstance(ResourceSource::class.java),
      target.getInstance(ProfessionalRolesParams::class.java),
      target.getInstance(SuggestProfessionalRoleCellConverter::class.java),
      target.getInstance(SuggestProfessionalSearchFilter::class.java),
    )
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
