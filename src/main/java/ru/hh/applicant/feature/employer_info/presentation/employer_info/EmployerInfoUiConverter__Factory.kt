/*
 * Builds `EmployerInfoUiConverter` for Toothpick. The target scope is the scope passed in, and the
 * converter's `RaldaZoListUiConverter` is resolved from it. Every annotation flag is false, so
 * each request builds a new, unscoped instance.
 */
package ru.hh.applicant.feature.employer_info.presentation.employer_info

import ru.hh.applicant.core.feedback.employer.reviews.presentation.converter.RaldaZoListUiConverter
import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName")
internal class EmployerInfoUiConverter__Factory : Factory<EmployerInfoUiConverter> {
  override fun createInstance(scope: Scope): EmployerInfoUiConverter {
    val targetScope = getTargetScope(scope)
    return EmployerInfoUiConverter(targetScope.getInstance(RaldaZoListUiConverter::class.java))
  }

  /**
   * Resolution happens in the caller's scope itself.
   */
  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
