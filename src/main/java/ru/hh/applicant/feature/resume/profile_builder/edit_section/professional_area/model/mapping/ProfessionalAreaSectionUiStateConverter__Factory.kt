/*
 * Lets Toothpick build ProfessionalAreaSectionUiStateConverter: createInstance looks up
 * ResourceSource in the scope it is given and passes it to the constructor, so that scope has to
 * provide it. Every annotation flag is false, so the converter is treated as unscoped and not a
 * singleton.
 */
package ru.hh.applicant.feature.resume.profile_builder.edit_section.professional_area.model.mapping

import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.Factory
import toothpick.Scope

class ProfessionalAreaSectionUiStateConverter__Factory : Factory<ProfessionalAreaSectionUiStateConverter> {
  override fun createInstance(scope: Scope): ProfessionalAreaSectionUiStateConverter {
    val targetScope = getTargetScope(scope)
    return ProfessionalAreaSectionUiStateConverter(
      targetScope.getInstance(ResourceSource::class.java),
    )
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
