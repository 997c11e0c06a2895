/*
 * Tells Toothpick how to provide EditPersonalInfoBottomSheetUiConverter: every annotation check
 * answers false, so the converter is neither scoped nor a singleton, and each request builds a
 * fresh one in the scope that asked.
 */
package ru.hh.applicant.feature.profile.presentation.screens.edit_personal_info

import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName", "RedundantVisibilityModifier")
public class `EditPersonalInfoBottomSheetUiConverter__Factory` : Factory<EditPersonalInfoBottomSheetUiConverter> {
  override public fun hasScopeAnnotation(): Boolean = false

  override public fun hasSingletonAnnotation(): Boolean = false

  override public fun hasProvidesSingletonAnnotation(): Boolean = false

  override public fun hasReleasableAnnotation(): Boolean = false

  override public fun hasProvidesReleasableAnnotation(): Boolean = false

  /**
   * The converter takes no constructor arguments, so the scope is not read here.
   */
  override public fun createInstance(scope: Scope): EditPersonalInfoBottomSheetUiConverter = EditPersonalInfoBottomSheetUiConverter()

  override public fun getTargetScope(scope: Scope): Scope = scope
}
