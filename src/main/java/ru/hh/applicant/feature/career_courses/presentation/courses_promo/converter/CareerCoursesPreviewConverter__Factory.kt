/*
 * Builds CareerCoursesPreviewConverter for Toothpick by resolving ResourceSource from the scope
 * passed in, because getTargetScope returns that same scope. Every annotation flag reports false,
 * so the converter is bound neither as a singleton nor to a scope.
 */
package ru.hh.applicant.feature.career_courses.presentation.courses_promo.converter

import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.Factory
import toothpick.Scope

class CareerCoursesPreviewConverter__Factory : Factory<CareerCoursesPreviewConverter> {
  override fun createInstance(scope: Scope): CareerCoursesPreviewConverter{
     return CareerCoursesPreviewConverter(getTargetScope(scope).getInstance(ResourceSource::class.java))
     }

  public override fun hasProvidesSingletonAnnotation(): Boolean = false

  public override fun hasScopeAnnotation(): Boolean = false

  public override fun hasProvidesReleasableAnnotation(): Boolean = false

  public override fun hasReleasableAnnotation(): Boolean = false

  public override fun hasSingletonAnnotation(): Boolean = false

  public override fun getTargetScope(scope: Scope): Scope {
      return scope
  }
}
