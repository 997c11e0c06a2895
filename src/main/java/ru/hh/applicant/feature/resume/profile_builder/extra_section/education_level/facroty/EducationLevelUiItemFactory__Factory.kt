/*
 * Lets Toothpick build EducationLevelUiItemFactory. Its constructor takes no arguments, so
 * createInstance never reads the scope, and the false flags mark the factory as unscoped.
 */
package ru.hh.applicant.feature.resume.profile_builder.extra_section.education_level.facroty

import toothpick.Factory
import toothpick.Scope

class EducationLevelUiItemFactory__Factory : Factory<EducationLevelUiItemFactory> {
  override fun createInstance(scope: Scope): EducationLevelUiItemFactory {
    return EducationLevelUiItemFactory(
    )
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
