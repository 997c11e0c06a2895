/*
 * Toothpick factory that creates EducationLevelUiStateConverter from the scope passed in. The
 * annotation flags are all false and the target scope is the caller's own, so its only dependency,
 * FieldErrorDefaultUiConverter, is resolved there.
 */
package ru.hh.applicant.feature.resume.resume_profile_builder.screen.steps.education_level.converter

import ru.hh.shared.core.conditions.FieldErrorDefaultUiConverter

import toothpick.Factory
import toothpick.Scope

public class EducationLevelUiStateConverter__Factory : Factory<EducationLevelUiStateConverter> {
  override public fun getTargetScope(scope: Scope): Scope = scope

  override public fun hasReleasableAnnotation(): Boolean = false

  override public fun hasScopeAnnotation(): Boolean = false

  override public fun hasProvidesReleasableAnnotation(): Boolean = false

  override public fun hasProvidesSingletonAnnotation(): Boolean = false

  override public fun hasSingletonAnnotation(): Boolean = false

  override public fun createInstance(scope: Scope): EducationLevelUiStateConverter {
    val targetScope = getTargetScope(scope)
    val converter = targetScope.getInstance(FieldErrorDefaultUiConverter::class.java)
    return EducationLevelUiStateConverter(converter)
  }
}
