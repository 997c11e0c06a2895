/*
 * Builds EmployerReviewDateConverter for the Toothpick injector, taking its MonthYearUiConverter
 * from the scope it is handed, which getTargetScope returns unchanged.
 */
package ru.hh.applicant.core.feedback.employer.reviews.presentation.converter

import ru.hh.shared.core.ui.framework.time_duration.MonthYearUiConverter
import toothpick.Factory
import toothpick.Scope

class EmployerReviewDateConverter__Factory : Factory<EmployerReviewDateConverter> {
  override fun createInstance(scope: Scope): EmployerReviewDateConverter {
    val targetScope = getTargetScope(scope)
    return EmployerReviewDateConverter(targetScope.getInstance(MonthYearUiConverter::class.java))
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  /**
   * All five annotation flags are false: the injector sees no scope, singleton or releasable
   * annotation on the converter.
   */
  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
