/*
 * Builds an EditLanguagesFeature for the Toothpick injector from the scope it is asked from. The
 * feature's ProfileDependencies and EditAdditionalLanguageBottomSheetParams are taken from that
 * scope. Every annotation flag is false, so the injector does not bind the instance to a scope or
 * keep it as a singleton.
 */
package ru.hh.applicant.feature.profile.domain

import ru.hh.applicant.feature.profile.facade.ProfileDependencies
import ru.hh.applicant.feature.profile.presentation.screens.edit_additional_language.EditAdditionalLanguageBottomSheetParams
import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName", "RedundantVisibilityModifier")
public class EditLanguagesFeature__Factory : Factory<EditLanguagesFeature> {
  override public fun createInstance(scope: Scope): EditLanguagesFeature {
    val targetScope = getTargetScope(scope)
    // The arguments follow the constructor's order: dependencies first, then the sheet's params.
    return EditLanguagesFeature(
      targetScope.getInstance(ProfileDependencies::class.java),
      targetScope.getInstance(EditAdditionalLanguageBottomSheetParams::class.java),
    )
  }

  override public fun getTargetScope(scope: Scope): Scope = scope

  override public fun hasScopeAnnotation(): Boolean = false

  override public fun hasSingletonAnnotation(): Boolean = false

  override public fun hasProvidesSingletonAnnotation(): Boolean = false

  override public fun hasReleasableAnnotation(): Boolean = false

  override public fun hasProvidesReleasableAnnotation(): Boolean = false
}
