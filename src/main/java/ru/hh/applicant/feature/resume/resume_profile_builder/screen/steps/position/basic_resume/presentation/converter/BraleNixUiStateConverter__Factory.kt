/*
 * Toothpick factory that builds a new BraleNixUiStateConverter by fetching ResourceSource from the
 * scope it is given.
 */
package ru.hh.applicant.feature.resume.resume_profile_builder.screen.steps.position.basic_resume.presentation.converter

import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.Factory
import toothpick.Scope

class BraleNixUiStateConverter__Factory : Factory<BraleNixUiStateConverter> {
  override fun createInstance(scope: Scope): BraleNixUiStateConverter {
    val targetScope = getTargetScope(scope)
    return BraleNixUiStateConverter(
        targetScope.getInstance(ResourceSource::class.java) as ResourceSource
      )
  }

  /**
   * Returns the given scope unchanged, so ResourceSource must be bound in that scope or in one of
   * its parents.
   */
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  /**
   * With every annotation flag false, Toothpick treats the converter as unscoped and asks this
   * factory for a fresh instance on each request.
   */
  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }
}
