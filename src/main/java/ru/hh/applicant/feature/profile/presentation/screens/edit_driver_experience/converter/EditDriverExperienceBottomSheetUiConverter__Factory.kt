/*
 * A Toothpick factory for the driving experience UI converter. It resolves the converter's
 * ResourceSource from the requesting scope, and since every annotation check returns false it
 * builds a new converter on each request.
 */
package ru.hh.applicant.feature.profile.presentation.screens.edit_driver_experience.converter

import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName", "RedundantVisibilityModifier")
public class `EditDriverExperienceBottomSheetUiConverter__Factory` : Factory<EditDriverExperienceBottomSheetUiConverter> {
  override public fun hasScopeAnnotation(): Boolean = false

  override public fun hasSingletonAnnotation(): Boolean = false

  override public fun hasProvidesSingletonAnnotation(): Boolean = false

  override public fun hasReleasableAnnotation(): Boolean = false

  override public fun hasProvidesReleasableAnnotation(): Boolean = false

  /**
   * The target scope is the given scope itself, so ResourceSource comes from the scope that made
   * the request.
   */
  override public fun createInstance(scope: Scope): EditDriverExperienceBottomSheetUiConverter =
    EditDriverExperienceBottomSheetUiConverter(getTargetScope(scope).getInstance(ResourceSource::class.java))

  override public fun getTargetScope(scope: Scope): Scope = scope
}
