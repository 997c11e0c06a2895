/*
 * A Toothpick factory for the UI converter, which has no dependencies. Every annotation check
 * returns false, so each request builds a new converter in the requesting scope.
 */
package ru.hh.applicant.feature.profile.presentation.screens.edit_additional_language.converter

import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName", "RedundantVisibilityModifier")
public class `EditAdditionalLanguageBottomSheetUiConverter__Factory` : Factory<EditAdditionalLanguageBottomSheetUiConverter> {
  override public fun hasScopeAnnotation(): Boolean = false

  override public fun hasSingletonAnnotation(): Boolean = false

  override public fun hasProvidesSingletonAnnotation(): Boolean = false

  override public fun hasReleasableAnnotation(): Boolean = false

  override public fun hasProvidesReleasableAnnotation(): Boolean = false

  /**
   * Builds a new converter on each call and uses nothing from the scope.
   */
  override public fun createInstance(scope: Scope): EditAdditionalLanguageBottomSheetUiConverter = EditAdditionalLanguageBottomSheetUiConverter()

  /**
   * Returns the requesting scope unchanged.
   */
  override public fun getTargetScope(scope: Scope): Scope = scope
}
