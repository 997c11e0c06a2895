/*
 * Lets Toothpick build the position section's UI state converter from five scope bindings. These
 * are the salary formatter, the resource source, the field error converter, the section's
 * PositionInfoSectionParams and the screen's EditProfileParams. The target scope is the given one.
 * With every annotation flag false, the converter is not cached as scoped, singleton or
 * releasable.
 */
package ru.hh.applicant.feature.resume.profile_builder.edit_section.position_info.model.mapping

import resume.builder.view.SalaryFormatter
import ru.hh.applicant.feature.resume.profile_builder.di.EditProfileParams
import ru.hh.applicant.feature.resume.profile_builder.edit_section.position_info.PositionInfoSectionParams
import ru.hh.shared.core.conditions.FieldErrorDefaultUiConverter
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.Factory
import toothpick.Scope

internal class PositionSectionUiStateConverter__Factory : Factory<PositionSectionUiStateConverter> {
  override fun createInstance(scope: Scope): PositionSectionUiStateConverter {
    val targetScope = getTargetScope(scope)
    // Arguments follow the converter's constructor order, and all five are looked up in the same
    // scope.
    return PositionSectionUiStateConverter(
      targetScope.getInstance(SalaryFormatter::class.java),
      targetScope.getInstance(ResourceSource::class.java),
      targetScope.getInstance(FieldErrorDefaultUiConverter::class.java),
      targetScope.getInstance(PositionInfoSectionParams::class.java),
      targetScope.getInstance(EditProfileParams::class.java),
    )
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
