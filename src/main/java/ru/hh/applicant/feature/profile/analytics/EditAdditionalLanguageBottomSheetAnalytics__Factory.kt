/*
 * Toothpick factory for EditAdditionalLanguageBottomSheetAnalytics. createInstance takes the
 * sheet's EditAdditionalLanguageBottomSheetParams from the target scope and passes it to the
 * constructor, so those params have to be bound in that scope or above it.
 */
package ru.hh.applicant.feature.profile.analytics

import ru.hh.applicant.feature.profile.presentation.screens.edit_additional_language.EditAdditionalLanguageBottomSheetParams
import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName", "RedundantVisibilityModifier")
public class EditAdditionalLanguageBottomSheetAnalytics__Factory : Factory<EditAdditionalLanguageBottomSheetAnalytics> {
  override public fun createInstance(scope: Scope): EditAdditionalLanguageBottomSheetAnalytics =
    EditAdditionalLanguageBottomSheetAnalytics(getTargetScope(scope).getInstance(EditAdditionalLanguageBottomSheetParams::class.java))

  /**
   * Returning the given scope leaves the analytics unscoped, built wherever it is asked for, and
   * all five flags stay false.
   */
  override public fun getTargetScope(scope: Scope): Scope = scope

  override public fun hasScopeAnnotation(): Boolean = false

  override public fun hasSingletonAnnotation(): Boolean = false

  override public fun hasProvidesSingletonAnnotation(): Boolean = false

  override public fun hasReleasableAnnotation(): Boolean = false

  override public fun hasProvidesReleasableAnnotation(): Boolean = false
}
