/*
 * Builds EmployerReviewTitleConverter for the Toothpick injector, taking the ResourceSource it
 * reads texts through from the scope it is handed.
 */
package ru.hh.applicant.core.feedback.employer.reviews.presentation.converter

import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.Factory
import toothpick.Scope

class EmployerReviewTitleConverter__Factory : Factory<EmployerReviewTitleConverter> {
  override fun createInstance(scope: Scope): EmployerReviewTitleConverter {
    val targetScope = getTargetScope(scope)
    return EmployerReviewTitleConverter(targetScope.getInstance(ResourceSource::class.java))
  }

  /**
   * The target scope is the given scope itself, and the five flags below all report that no
   * annotation is present.
   */
  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
